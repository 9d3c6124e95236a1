/*
 * Holds one result with three dice, a sum, and timing, score and odds fields, and derives short
 * codes from them. The dice and sum are stored as strings: the code methods compare dice text to
 * detect a triple and parse sum as an integer. getStatsText joins eight numeric fields into one
 * comma-separated line.
 */
package app.betting;

import app.betting.model.BetSlip;
import app.text.StringUtils;

public final class DiceResult extends app.model.BaseModel {

    public Long matchId;

    public Long openTime;

    public Long settleTime;

    public Long closeTime;

    public Long endTime;

    public BetSlip betSlip;

    public Long startTime;

    public String ticket;

    public Long placedTime;

    public Long smallValue;

    public String dice1;

    public String dice2;

    public String dice3;

    public String numbers;

    public String note1;

    public String note2;

    public String note3;

    public String sum;

    public int rollCount;

    public double homeRate;

    public double awayRate;

    public String dice1Label;

    public String dice2Label;

    public double homeOdds;

    public double awayOdds;

    public int bigCount;

    public int smallCount;

    public int homeScore;

    public int awayScore;

    public int homeCards;

    public int awayCards;
    public int firstHalfHome;
    public int firstHalfAway;
    public Long memberId;
    public int evenOddStep;
    public double evenOddRate;

    /**
     * 以逗号拼接统计数值；numbers 为空时返回空串
     */
    public final String getStatsText() {
        // Whether numbers is empty decides if there is any output at all, but its content never
        // appears in the result.
        boolean empty = StringUtils.isEmpty(this.numbers);
        String s = "";
        if (empty) {
            return "";
        }
        // The repeated emptiness test is true at this point. For example, bigCount 3, smallCount
        // 2, homeRate 0.5, awayRate 1.5, homeScore 1, awayScore 0, homeOdds 1.9 and awayOdds 2.1
        // give "3,2,0.5,1.5,1,0,1.9,2.1".
        return new StringBuffer(!StringUtils.isEmpty(this.numbers)
                ? new StringBuffer().append(bigCount).append(",").append(smallCount).append(",").append(homeRate)
                .append(",").append(awayRate).toString() : s)
                .append(",").append(homeScore).append(",").append(awayScore).append(",").append(homeOdds)
                .append(",").append(awayOdds).toString();
    }

    /**
     * 三个骰子相同返回 T；否则按和值：4~10 返回 S，11~17 返回 B
     */
    public final String getSizeCode() {
        // Triples are tested before the range checks, so 1-1-1 (sum 3) and 6-6-6 (sum 18) still
        // give T. A null die throws NullPointerException.
        if (dice1.equals("1") && dice2.equals("1") && dice3.equals("1")) {
            return "T";
        }
        if (dice1.equals("2") && dice2.equals("2") && dice3.equals("2")) {
            return "T";
        }
        if (dice1.equals("3") && dice2.equals("3") && dice3.equals("3")) {
            return "T";
        }
        if (dice1.equals("4") && dice2.equals("4") && dice3.equals("4")) {
            return "T";
        }
        if (dice1.equals("5") && dice2.equals("5") && dice3.equals("5")) {
            return "T";
        }
        if (dice1.equals("6") && dice2.equals("6") && dice3.equals("6")) {
            return "T";
        }
        // sum is parsed on its own and never checked against the dice. Non-numeric text throws
        // NumberFormatException to the caller, and a total outside 4 to 17 returns "".
        int total = Integer.parseInt(sum);
        if (total >= 4 && total <= 10) {
            return "S";
        }
        if (total >= 11 && total <= 17) {
            return "B";
        }
        return "";
    }

    /**
     * 三个骰子相同返回 T；否则和值为奇数返回 O，偶数返回 E
     */
    public final String getParityCode() {
        if (dice1.equals("1") && dice2.equals("1") && dice3.equals("1")) {
            return "T";
        }
        if (dice1.equals("2") && dice2.equals("2") && dice3.equals("2")) {
            return "T";
        }
        if (dice1.equals("3") && dice2.equals("3") && dice3.equals("3")) {
            return "T";
        }
        if (dice1.equals("4") && dice2.equals("4") && dice3.equals("4")) {
            return "T";
        }
        if (dice1.equals("5") && dice2.equals("5") && dice3.equals("5")) {
            return "T";
        }
        if (dice1.equals("6") && dice2.equals("6") && dice3.equals("6")) {
            return "T";
        }
        // A sum of "9" gives O and "12" gives E. A negative sum yields -1 here, matches neither
        // branch, and returns "". Triples take precedence, so 3-3-3 gives T, not O.
        int remainder = Integer.parseInt(sum) % 2;
        if (remainder == 1) {
            return "O";
        }
        if (remainder == 0) {
            return "E";
        }
        return "";
    }
}
