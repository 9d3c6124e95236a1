/*
 * Creates and upgrades the SQLite schema for one of two databases, choosing the tables by the
 * variant passed at construction. Variant 0 holds only the name/value setting table, which the
 * setting helpers read and write. Any other variant holds the casino, table, game, number and
 * member tables. Every SQL failure is caught and printed or swallowed rather than rethrown, so
 * opening the database does not fail on a bad statement. The upgrade path runs only for the
 * non-zero variant and only from version 1.
 */
package app.casino;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galnerex.belsator.predictor2.R;
import com.galnerex.casino.android.BaseApplication;

/**
 * variant picks the schema: 0 creates only the setting table, and any other value creates the
 * casino and belsator tables.
 */
public final class CasinoDatabaseHelper extends SQLiteOpenHelper {

    public final int variant;

    /**
     * The name, factory and version go straight to SQLiteOpenHelper; variant is kept for onCreate
     * and onUpgrade to switch on.
     */
    public CasinoDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                              int version, int variant) {
        super(context, name, factory, version);
        this.variant = variant;
    }

    private void upgradeLegacy(SQLiteDatabase db, int prev, int now){
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        switch (variant) {
            case 0:
                // input_date is NOT NULL, so every insert into this table must supply it, as the
                // setting upsert does with the current time.
                String sql = "create table setting (_id integer primary key autoincrement, name text, value text, input_date text not null, " +
                        "update_date text);";

                try {
                    db.execSQL(sql);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                break;

            default:
                String sql1 = "create table casino (_id integer primary key autoincrement, name text null, code text null, input_date text not null, location_id integer not null, " +
                        "  location_name text null, setting text null, send_result text null, result_update_date text null);";

                String sql2 = "create table belsator_table_game (_id integer primary key autoincrement, start_time text not null, big_count integer null, small_count integer null, " +
                        "odd_count integer null, even_count integer null, setting text null, belsator_table_id integer not null, send_result text null, result_update_date text null);";

                String sql3 = "create table belsator_table (_id integer primary key autoincrement, name text null, type text null, count_zero text null, " +
                        "   setting text null, input_date text not null, casino_id integer not null, send_result text null, result_update_date text null);";

                String sql4 = "create table belsator_table_number (_id integer primary key autoincrement, value text null, no1 text null, no2 text null, no3 text null, " +
                        " big integer null, small integer null, odd integer null, even integer null,  member_id integer null,  " +
                        " input_date text not null, table_game_id integer not null, send_result text null, result_update_date text null);";

                String sql5 = "create table member (_id integer primary key autoincrement, email text null, password text null, name text null, " +
                        " setting text null, input_date text not null, mobile_no text null, send_result text null, result_update_date text null);";

                // All five statements share one try, so if one fails the later tables are never
                // created and the error is only printed.
                try {
                    db.execSQL(sql1);
                    db.execSQL(sql2);
                    db.execSQL(sql3);
                    db.execSQL(sql4);
                    db.execSQL(sql5);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        switch (variant) {

            case 0:
                break;

            default:
                // Only a database at version 1 is migrated; other old versions pass through
                // unchanged.
                if (i == 1) {
                    try {
                        // Failure is swallowed so that the value updates below still run even if
                        // this ALTER throws.
                        String sql1 = "ALTER TABLE casino ADD COLUMN location_name TEXT default null";

                        sqLiteDatabase.execSQL(sql1);

                    } catch (Exception e) {

                    }

                    String[] locationIds = BaseApplication.instance.getResources().getStringArray(R.array.test_locations);
                    String[] locationNames = BaseApplication.instance.getResources().getStringArray(R.array.test_locations2);

                    // The two arrays pair up by index, with names driving the count. For example,
                    // ids ["1","2"] and names ["A","B"] set location_name to 'A' where location_id
                    // = 1, and to 'B' where location_id = 2. If ids is shorter, the out-of-range
                    // index throws inside the try, and only that step is skipped.
                    for (int j = 0; j < locationNames.length; j++) {
                        try {
                            String sql2 = "UPDATE casino SET location_name = '" + locationNames[j] + "' WHERE location_id = " + locationIds[j];

                            sqLiteDatabase.execSQL(sql2);

                        } catch (Exception e) {

                        }
                    }

                    try {
                        // Location 100 is not taken from the resource arrays and is always
                        // labelled 'Online'.
                        String sql3 = "UPDATE casino SET location_name = 'Online' WHERE location_id = 100 ";

                        sqLiteDatabase.execSQL(sql3);

                    } catch (Exception e) {

                    }
                }
                break;
        }
    }
}
