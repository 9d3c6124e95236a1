/*
 * Captures the table screen, the x-axis labels and both panels' result arrays, and run passes them
 * as quoted strings to the Martin chart page's script. Each result array needs at least four
 * entries. Because run drives a WebView, it must run on the main thread.
 */
package app.home.listeners;

import com.galnerex.belsator.predictor.ui.home.TableFragment;

/** Draws the Martin steps of both prediction panels, one point per round, on the table screen's Martin chart. */
public final class ChartUpdateTask implements Runnable {
    public final TableFragment fragment;
    public final String xLabels;
    public final String[] firstResult;
    public final String[] secondResult;

    public ChartUpdateTask(TableFragment fragment, String xLabels, String[] firstResult, String[] secondResult, int kind) {
        this.fragment = fragment;
        this.xLabels = xLabels;
        this.firstResult = firstResult;
        this.secondResult = secondResult;
    }

    @Override
    public final void run() {
        // Entry [3] of each panel is its comma list of Martin steps (step + 1) per round.
        fragment.binding.martinChartView.loadUrl("javascript:showChartMartinIndex('" + xLabels + "', '" + firstResult[3] + "', '" + secondResult[3] + "')");
    }
}
