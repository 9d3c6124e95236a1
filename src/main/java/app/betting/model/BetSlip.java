/*
 * Holds one slip's dice results in bets, with a JSON config string, start and end times and a
 * timestamp, and derives summaries from that list. updateCounts writes running size and parity
 * totals onto each result. toCodeString joins the dice faces, and the two group methods split the
 * list into consecutive runs. countOutcomes builds a histogram of sums plus triples, and
 * getBettingUnit reads the unit from the config. Every method casts each element of bets to
 * DiceResult, so any other element type throws ClassCastException.
 */
package app.betting.model;

import app.model.BaseModel;
import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.betting.DiceResult;
import app.betting.RecordHolder;

public final class BetSlip extends BaseModel {
    /**
     * Raw list of DiceResult objects. toCodeString and both group methods treat null as empty, but
     * updateCounts and countOutcomes dereference it directly.
     */
    public ArrayList bets = new ArrayList();
    public String bettingConfig;
    public RecordHolder decoration;
    public Long endTime;
    public Long startTime;
    public String timestamp;

    /**
     * Walks bets in order with cumulative counters and stores the totals so far on each element,
     * so element k holds counts over elements 0..k. It returns the last element, or null when bets
     * is empty. Example: size codes B, S, T give the third element homeScore 1, awayScore 1 and
     * rollCount 1. A size code other than T, B or S adds to no counter, and a null code throws
     * NullPointerException.
     */
    public final DiceResult updateCounts() {
        DiceResult diceResult = null;
        String code = null;
        int i = 0;
        int smallCount = 0;
        int bigCount = 0;
        int tripleCount = 0;
        int oddCount = 0;
        int evenCount = 0;
        while (i < this.bets.size()) {
            diceResult = (DiceResult) this.bets.get(i);
            code = diceResult.getSizeCode();
            Object tripleCode = "T";
            if (code.equals(tripleCode)) {
                tripleCount++;
            } else if (code.equals("B")) {
                bigCount++;
            }
            Object smallCode = "S";
            if (code.equals(smallCode)) {
                smallCount++;
            }
            // The parity code is read again from the list, but it is the same element as
            // diceResult.
            code = ((DiceResult) this.bets.get(i)).getParityCode();
            Object oddCode = "O";
            if (code.equals(oddCode)) {
                oddCount++;
            } else {
                Object evenCode = "E";
                if (code.equals(evenCode)) {
                    evenCount++;
                }
            }
            diceResult.homeScore = bigCount;
            diceResult.awayScore = smallCount;
            diceResult.homeCards = oddCount;
            diceResult.awayCards = evenCount;
            diceResult.rollCount = tripleCount;
            i++;
        }
        return diceResult;
    }

    /**
     * Each result becomes its three dice values run together, with a comma before each one;
     * substring(1) drops the leading comma. Example: dice 1,2,3 and 4,4,6 give "123,446". A null
     * or empty list gives "".
     */
    public final String toCodeString() {
        StringBuffer stringBuffer = new StringBuffer();
        if (this.bets != null) {
            if (this.bets.size() != 0) {
                Iterator it = this.bets.iterator();
                while (it.hasNext()) {
                    DiceResult diceResult = (DiceResult) it.next();
                    stringBuffer.append(",");
                    stringBuffer.append(diceResult.dice1);
                    stringBuffer.append(diceResult.dice2);
                    stringBuffer.append(diceResult.dice3);
                }
                return stringBuffer.substring(1);
            }
        }
        return "";
    }

    /**
     * Splits bets into consecutive runs that share a size code. A "T" entry never starts a new
     * group and never replaces previous, so it joins the current run. Example: B, B, T, S, S, B
     * gives [[B,B,T],[S,S],[B]]. Because previous starts empty, a leading T also joins the first
     * real run: T, S gives [[T,S]]. A null or empty list gives an empty result, and a non-empty
     * list always gives at least one group.
     */
    public final ArrayList groupByCategory() {
        ArrayList groups = new ArrayList();
        ArrayList list = this.bets;
        if (list != null) {
            if (list.size() != 0) {
                String previous = "";
                String current = previous;
                List group = new ArrayList();
                for (int i = 0; i < this.bets.size(); i++) {
                    DiceResult diceResult = (DiceResult) this.bets.get(i);
                    current = diceResult.getSizeCode();
                    Object tripleCode = "T";
                    if (previous.length() > 0 && !previous.equals(current) && !current.equals(tripleCode)) {
                        groups.add(group);
                        group = new ArrayList();
                    }
                    group.add(diceResult);
                    if (!current.equals(tripleCode)) {
                        previous = current;
                    }
                }
                // Adds the final run, which the loop only closes when a later code differs.
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * Same run splitting as groupByCategory, keyed on the parity code. The same "T" comparison is
     * applied to the parity value, so a parity code equal to "T" joins the current run the same
     * way.
     */
    public final ArrayList groupBySubtype() {
        ArrayList groups = new ArrayList();
        ArrayList list = this.bets;
        if (list != null) {
            if (list.size() != 0) {
                String previous = "";
                String current = previous;
                List group = new ArrayList();
                for (int i = 0; i < this.bets.size(); i++) {
                    DiceResult diceResult = (DiceResult) this.bets.get(i);
                    current = diceResult.getParityCode();
                    Object tripleCode = "T";
                    if (previous.length() > 0 && !previous.equals(current) && !current.equals(tripleCode)) {
                        groups.add(group);
                        group = new ArrayList();
                    }
                    group.add(diceResult);
                    if (!current.equals(tripleCode)) {
                        previous = current;
                    }
                }
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * Parses bettingConfig on every call and reads the integer "betting_unit". A null config,
     * unparsable JSON, a missing key or a non-integer value all fall back to 1, because every
     * exception is swallowed.
     */
    public final int getBettingUnit() {
        if (this.bettingConfig != null) {
            try {
                return new JSONObject(this.bettingConfig).getInt("betting_unit");
            } catch (Exception unused) {
            }
        }
        return 1;
    }

    public final RecordHolder getDecoration() {
        return this.decoration;
    }

    /**
     * Classifies each result either as a triple or by its sum string, and returns 15
     * comma-separated counts ordered from sum 17 down to 4, followed by the triple count. Example:
     * results 1-2-3 with sum "6" and 5-5-5 give "0,0,0,0,0,0,0,0,0,0,0,1,0,0,1". A sum string
     * outside "4".."17" counts nowhere.
     */
    public final String countOutcomes() {
        StringBuffer stringBuffer = new StringBuffer();
        Iterator it = this.bets.iterator();
        int count4 = 0;
        int count5 = 0;
        int count6 = 0;
        int count7 = 0;
        int count8 = 0;
        int count9 = 0;
        int count10 = 0;
        int count11 = 0;
        int count12 = 0;
        int count13 = 0;
        int count14 = 0;
        int count15 = 0;
        int count16 = 0;
        int count17 = 0;
        int tripleCount = 0;
        while (it.hasNext()) {
            DiceResult diceResult = (DiceResult) it.next();
            String dice1 = diceResult.dice1;
            String dice2 = diceResult.dice2;
            String dice3 = diceResult.dice3;
            String sum = diceResult.sum;
            // Triples are tested before sums, so 2-2-2 counts only as a triple and not under its
            // sum. Sums come from the stored sum field, not from the dice.
            if ((dice1.equals("1") && dice2.equals("1") && dice3.equals("1")) || ((dice1.equals("2") && dice2.equals("2") && dice3.equals("2")) || ((dice1.equals("3") && dice2.equals("3") && dice3.equals("3")) || (dice1.equals("4") && dice2.equals("4") && dice3.equals("4"))))) {
                tripleCount++;
            } else if (dice1.equals("5") && dice2.equals("5") && dice3.equals("5")) {
                tripleCount++;
            } else if (dice1.equals("6") && dice2.equals("6") && dice3.equals("6")) {
                tripleCount++;
            } else if (sum.equals("4")) {
                count4++;
            } else if (sum.equals("5")) {
                count5++;
            } else if (sum.equals("6")) {
                count6++;
            } else if (sum.equals("7")) {
                count7++;
            } else if (sum.equals("8")) {
                count8++;
            } else if (sum.equals("9")) {
                count9++;
            } else if (sum.equals("10")) {
                count10++;
            } else if (sum.equals("11")) {
                count11++;
            } else if (sum.equals("12")) {
                count12++;
            } else if (sum.equals("13")) {
                count13++;
            } else if (sum.equals("14")) {
                count14++;
            } else if (sum.equals("15")) {
                count15++;
            } else if (sum.equals("16")) {
                count16++;
            } else if (sum.equals("17")) {
                count17++;
            }
        }
        stringBuffer.append(count17 + ",");
        stringBuffer.append(count16 + ",");
        stringBuffer.append(count15 + ",");
        stringBuffer.append(count14 + ",");
        stringBuffer.append(count13 + ",");
        stringBuffer.append(count12 + ",");
        stringBuffer.append(count11 + ",");
        stringBuffer.append(count10 + ",");
        stringBuffer.append(count9 + ",");
        stringBuffer.append(count8 + ",");
        stringBuffer.append(count7 + ",");
        stringBuffer.append(count6 + ",");
        stringBuffer.append(count5 + ",");
        stringBuffer.append(count4 + ",");
        stringBuffer.append(tripleCount);
        return stringBuffer.toString();
    }

    @Override
    public final String toString() {
        // Formats timestamp through AppPrefs.formatDate with a Korean-language year, month, day,
        // hour, minute and second pattern.
        return AppPrefs.formatDate(this.timestamp, "yyyy년 MM월 dd일 HH시 mm분 ss초");
    }
}
