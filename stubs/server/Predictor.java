// Stand-in for the app's server: the prediction rules behind /generate2.
package server;

/** Predicts the next big/small (or even/odd) code from the roll history and replays the history as Martin bets. */
final class Predictor {
    private Predictor() {
    }

    /**
     * One panel for TableFragment.updateRoundResults, from codes such as "SBBTS" (sides a and b, T = triple):
     * [0] Martin step for the next bet (0..8), [1] hit rate %, [2] Martin profit in units,
     * [3] steps+1 per replayed round, [4] win streak+1 per round, [5] win streak per round, [6] next three labels.
     */
    static String[] panel(String codes, char a, char b) {
        int step = 0, streak = 0, hits = 0, rounds = 0;
        double total = 0;
        StringBuilder steps = new StringBuilder("1"), streaks1 = new StringBuilder("1"), streaks = new StringBuilder("0");
        for (int i = 2; i < codes.length(); i++) { // each roll from the third on is bet on as predicted before it
            char bet = predict(codes.substring(0, i), a, b);
            int stake = 1 << step;
            rounds++;
            if (codes.charAt(i) == bet) { // a triple loses both sides
                hits++;
                total += stake;
                step = 0;
                streak++;
            } else {
                total -= stake;
                step = step >= 8 ? 0 : step + 1; // after nine losses the progression starts over
                streak = 0;
            }
            steps.append(',').append(step + 1);
            streaks1.append(',').append(streak + 1);
            streaks.append(',').append(streak);
        }
        StringBuilder next = new StringBuilder();
        String h = codes;
        for (int k = 0; k < 3; k++) { // the next three labels, each assuming the one before comes up
            char c = predict(h, a, b);
            next.append(k > 0 ? "," : "").append(c);
            h += c;
        }
        double rate = rounds == 0 ? 0 : Math.round(hits * 10000.0 / rounds) / 100.0;
        return new String[]{String.valueOf(step), String.valueOf(rate), String.valueOf(total),
                steps.toString(), streaks1.toString(), streaks.toString(), next.toString()};
    }

    /** Majority of three votes: follow the streak, repeat what followed the last pair before, back the rarer side of the last 12. */
    static char predict(String history, char a, char b) {
        String h = history.replace("T", "");
        if (h.isEmpty()) return a;
        char last = h.charAt(h.length() - 1), other = last == a ? b : a;
        char pattern = last;
        if (h.length() >= 3) {
            int j = h.lastIndexOf(h.substring(h.length() - 2), h.length() - 3);
            if (j >= 0) pattern = h.charAt(j + 2);
        }
        String w = h.substring(Math.max(0, h.length() - 12));
        long na = w.chars().filter(c -> c == a).count(), nb = w.length() - na;
        char rare = na < nb ? a : nb < na ? b : other;
        return last == pattern || last == rare ? last : pattern;
    }
}
