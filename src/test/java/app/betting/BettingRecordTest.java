/*
 * Tests how BettingRecord reads its rawJson: the big/small and even/odd pattern lists, and the
 * colour value.
 */
package app.betting;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BettingRecordTest {
    static BettingRecord record(String rawJson) {
        BettingRecord record = new BettingRecord();
        record.rawJson = rawJson;
        return record;
    }

    @Test
    public void patternsKeepTheirKnownNonEmptyRowsInKeyOrder() {
        // aone, china2 and china3 are kept, while x and oe are dropped. The empty china1 row is
        // left out, and aone is listed first although it comes second in the JSON. The empty
        // second object still yields an empty map.
        BettingRecord record = record("{\"betting_pattern\":[{\"china2\":[\"B\"],\"aone\":[\"S\",\"B\"],\"china1\":[],\"x\":[\"S\"]},{}],"
                + "\"betting_pattern_oe\":[{\"china3\":[\"E\"],\"aone\":[\"O\"],\"oe\":[\"E\"]}]}");

        assertEquals("[{aone=[S, B], china2=[B]}, {}]", record.getBettingPatterns().toString());
        assertEquals("[{aone=[O], china3=[E]}]", record.getBettingPatternsOe().toString());
    }

    @Test
    public void missingOrBrokenJsonGivesNoPatternsAndColourOne() {
        // Null, empty and unparseable text, a colour given as a string, and betting_pattern given
        // as an object instead of an array each give no patterns and colour 1.
        for (String rawJson : new String[] {null, "", "not json", "{\"color\":\"2\"}", "{\"betting_pattern\":{}}"}) {
            BettingRecord record = record(rawJson);
            assertEquals(0, record.getBettingPatterns().size());
            assertEquals(0, record.getBettingPatternsOe().size());
            assertEquals(1, record.getColor());
        }
        // A numeric color is read as given: 4 comes back as 4, while the string "2" above fell
        // back to 1.
        assertEquals(4, record("{\"color\":4}").getColor());
    }
}
