/*
 * Robolectric tests of the DataWrapper repository against a real SQLite database. Rows go straight
 * into the casino, belsator_table and belsator_table_number tables, while games go in through
 * insertTableGame. The query methods then read everything back. The tests check which model fields
 * carry which columns and that only rows with send_result "N" appear as pending. They also check
 * that marking rows as sent removes them, and that numbers less than about 55 seconds old are held
 * back from queryRecentNumbers.
 */
package app.belsator.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.betting.BettingRecord;
import app.betting.DiceResult;
import app.betting.RecordHolder;
import app.betting.model.BetSlip;
import app.casino.CasinoDatabaseHelper;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class DataWrapperTest {
    DataWrapper repository;
    SQLiteDatabase db;

    @Before
    public void freshRepository() {
        // Clearing the shared instance makes getInstance build a new repository, so no repository
        // state carries over between tests.
        DataWrapper.sharedInstance = null;
        repository = DataWrapper.getInstance();
        // payload is the repository's CasinoDatabaseHelper, so the tests write to the same
        // database the queries read.
        db = ((CasinoDatabaseHelper) repository.payload).getWritableDatabase();
    }

    /**
     * pairs alternates column name and value, and each value goes in through String.valueOf, so 2
     * is stored as "2". An odd number of arguments throws ArrayIndexOutOfBoundsException.
     */
    long insert(String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return db.insert(table, null, values);
    }

    @Test
    public void casinoTablesGamesAndNumbersReadBackThenMarkedSent() {
        // The rows are two minutes old, well past the 55-second hold, so the number row qualifies
        // for queryRecentNumbers.
        String old = AppPrefs.formatDateTime(System.currentTimeMillis() - 120000);
        long casinoId = insert("casino", "name", "Lisboa", "location_id", 2, "location_name", "Las Vegas",
                "input_date", old, "send_result", "N");
        // This control row has another location (3) and is already sent ("Y"), so it must not show
        // up in queryCasinosByLocation(2) or in queryPendingCasinos.
        insert("casino", "name", "Other", "location_id", 3, "input_date", old, "send_result", "Y");
        long tableId = insert("belsator_table", "name", "T1", "casino_id", casinoId, "input_date", old, "send_result", "N");
        BetSlip newGame = new BetSlip();
        newGame.timestamp = old;
        // For insertTableGame, startTime carries the table's row id.
        newGame.startTime = tableId;
        long gameId = repository.insertTableGame(newGame);
        // no1, no2 and no3 hold the dice 1, 3 and 5; small 1 comes back as smallValue.
        insert("belsator_table_number", "value", 9, "no1", 1, "no2", 3, "no3", 5, "small", 1,
                "input_date", old, "table_game_id", gameId, "send_result", "N");

        // Only the Lisboa row matches location 2. Its location_id comes back as timestamp, its
        // location_name as status and its input_date as result.
        ArrayList<BettingRecord> casinos = repository.queryCasinosByLocation(2);
        assertEquals(1, casinos.size());
        BettingRecord casino = casinos.get(0);
        assertEquals("Lisboa", casino.name);
        assertEquals(Long.valueOf(2), casino.timestamp);
        assertEquals("Las Vegas", casino.status);
        assertEquals(old, casino.result);
        assertEquals("Lisboa", repository.queryCasino(casinoId).name);
        // An unknown id gives null, not an exception.
        assertNull(repository.queryCasino(999));

        ArrayList<Object> numbers = repository.queryTableNumbers(gameId);
        DiceResult number = (DiceResult) numbers.get(0);
        // The dice come back as strings, so joining them gives "135", not the sum 9.
        assertEquals("135", number.dice1 + number.dice2 + number.dice3);
        assertEquals(Long.valueOf(1), number.smallValue);

        ArrayList<BettingRecord> pendingCasinos = repository.queryPendingCasinos();
        assertEquals(1, pendingCasinos.size());
        assertEquals(Long.valueOf(2), pendingCasinos.get(0).timestamp);
        // A pending table carries its input_date in tag and its casino in record, whose timestamp
        // is the casino's location id 2.
        RecordHolder table = repository.queryPendingTables().get(0);
        assertEquals(old, table.tag);
        assertEquals(Long.valueOf(2), table.record.timestamp);
        BetSlip game = repository.queryPendingTableGames().get(0);
        // For pending games, endTime holds the game's own id and startTime the table id.
        assertEquals(Long.valueOf(gameId), game.endTime);
        assertEquals(Long.valueOf(tableId), game.startTime);
        // A recent number links to its game through startTime, and through the game's decoration
        // to the table name T1.
        DiceResult recent = repository.queryRecentNumbers().get(0);
        assertEquals(Long.valueOf(gameId), recent.startTime);
        assertEquals("T1", recent.betSlip.decoration.label);

        // Marking each level as sent empties every pending query, including the number upload
        // list.
        repository.markCasinoSent(pendingCasinos.get(0));
        repository.markTableSent(table);
        repository.markTableGameSent(game);
        repository.markNumberSent(recent);
        assertTrue(repository.queryPendingCasinos().isEmpty());
        assertTrue(repository.queryPendingTables().isEmpty());
        assertTrue(repository.queryPendingTableGames().isEmpty());
        assertTrue(repository.queryRecentNumbers().isEmpty());
    }

    @Test
    public void numbersYoungerThan55SecondsWaitForUpload() {
        // Every row is stamped now(), so the number is younger than 55 seconds.
        long casinoId = insert("casino", "name", "C", "location_id", 1, "input_date", AppPrefs.now(), "send_result", "N");
        long tableId = insert("belsator_table", "name", "T", "casino_id", casinoId, "input_date", AppPrefs.now(), "send_result", "N");
        BetSlip game = new BetSlip();
        game.timestamp = AppPrefs.now();
        game.startTime = tableId;
        long gameId = repository.insertTableGame(game);
        insert("belsator_table_number", "value", 4, "no1", 1, "no2", 1, "no3", 2, "input_date", AppPrefs.now(),
                "table_game_id", gameId, "send_result", "N");
        // The list stays empty even though the number's send_result is "N"; its age alone holds it
        // back.
        assertTrue(repository.queryRecentNumbers().isEmpty());
    }
}
