/*
 * Tests the dice rules of DiceResult and BetSlip on small hand-made rolls: the size and parity
 * codes, the running counts, grouping rolls into runs, and the sum histogram.
 */
package app.betting;

import static org.junit.Assert.assertEquals;

import app.betting.model.BetSlip;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DiceRulesTest {
    /**
     * Takes three digit characters; "235" gives the dice "2", "3" and "5" and the sum "10".
     */
    static DiceResult roll(String dice) {
        DiceResult result = new DiceResult();
        result.dice1 = dice.substring(0, 1);
        result.dice2 = dice.substring(1, 2);
        result.dice3 = dice.substring(2, 3);
        int sum = 0;
        for (char c : dice.toCharArray()) {
            sum += c - '0';
        }
        result.sum = String.valueOf(sum);
        return result;
    }

    static BetSlip game(String... rolls) {
        BetSlip slip = new BetSlip();
        for (String dice : rolls) {
            slip.bets.add(roll(dice));
        }
        return slip;
    }

    @Test
    public void codesTellSizeParityAndTriples() {
        // 235 (sum 10) is S and E, 456 (sum 15) is B and O, and a triple is T in both codes.
        assertEquals("S", roll("235").getSizeCode());
        assertEquals("B", roll("456").getSizeCode());
        assertEquals("T", roll("444").getSizeCode());
        assertEquals("E", roll("235").getParityCode());
        assertEquals("O", roll("456").getParityCode());
        assertEquals("T", roll("111").getParityCode());
    }

    @Test
    public void countsAreRunningTotals() {
        // Across 456, 123, 666 and 135 there is one big, two small, two odd, one even and one
        // triple; the last roll's counts come out 1, 2, 2, 1 and 1.
        BetSlip slip = game("456", "123", "666", "135");
        DiceResult last = slip.updateCounts();
        assertEquals(1, last.homeScore);
        assertEquals(2, last.awayScore);
        assertEquals(2, last.homeCards);
        assertEquals(1, last.awayCards);
        assertEquals(1, last.rollCount);
        // The first roll already holds its own count of 1, so counts are written on every roll,
        // not only the last.
        assertEquals(1, ((DiceResult) slip.bets.get(0)).homeScore);
        // Each roll's dice are joined, then the rolls are separated by commas in roll order.
        assertEquals("456,123,666,135", slip.toCodeString());
    }

    @Test
    public void triplesJoinTheOpenRun() {
        // 456, 466 and the triple 333 form a run of three, then 123 and the triple 111 a run of
        // two: a triple extends whichever run is open instead of starting its own.
        ArrayList runs = game("456", "466", "333", "123", "111").groupByCategory();
        assertEquals(2, runs.size());
        assertEquals(3, ((List) runs.get(0)).size());
        assertEquals(2, ((List) runs.get(1)).size());
        // The three rolls 135, 111 and 246 fall into two groups.
        assertEquals(2, game("135", "111", "246").groupBySubtype().size());
    }

    @Test
    public void histogramCountsSumsFrom17DownThenTriples() {
        // Slots run for sums 17 down to 4, then one for triples. 345 (sum 12) lands in slot 6 and
        // 126 (sum 9) in slot 9, while 111 goes to the last slot, not to a sum-3 count.
        assertEquals("0,0,0,0,0,1,0,0,1,0,0,0,0,0,1", game("111", "126", "345").countOutcomes());
    }
}
