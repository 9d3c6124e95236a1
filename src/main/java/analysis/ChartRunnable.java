/*
 * Captures an analysis screen, a game and its prepared counts text so that a later run can call
 * the chart page's script with the game's round count and those counts. Since run drives a
 * WebView, it must run on the main thread.
 */
package analysis;

import app.betting.model.BetSlip;

import com.galnerex.belsator.predictor.ui.home.AnalysisFragment;

/** Draws the chosen game's sum counts on the analysis screen's number chart. */
public final class ChartRunnable implements Runnable {
    public final AnalysisFragment fragment;
    public final BetSlip game;
    public final String outcomes;

    public ChartRunnable(AnalysisFragment fragment, BetSlip game, String outcomes, int kind) {
        this.fragment = fragment;
        this.game = game;
        this.outcomes = outcomes;
    }

    @Override
    public final void run() {
        // The page's showChartNumber(rounds, counts) takes the number of rounds and the 15 counts.
        fragment.binding.chartWebView.loadUrl("javascript:showChartNumber(" + game.bets.size() + ", '" + outcomes + "')");
    }
}
