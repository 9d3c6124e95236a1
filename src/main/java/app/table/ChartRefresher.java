/*
 * Captures the table screen and the prepared counts text. run reads the round count from the
 * screen's current game when it runs, not when it is built. Because it drives a WebView, it must
 * run on the main thread.
 */
package app.table;

import com.galnerex.belsator.predictor.ui.home.TableFragment;

/** Draws the current game's sum counts on the table screen's number chart. */
public final class ChartRefresher implements Runnable {
    public final TableFragment fragment;
    public final String outcomes;

    public ChartRefresher(TableFragment fragment, String outcomes, int kind, boolean flag) {
        this.fragment = fragment;
        this.outcomes = outcomes;
    }

    @Override
    public final void run() {
        // The page's showChartNumber(rounds, counts) takes the number of rounds and the 15 counts.
        fragment.binding.numberChartView.loadUrl("javascript:showChartNumber(" + fragment.currentGame.bets.size() + ", '" + outcomes + "')");
    }
}
