/*
 * Holds an analysis screen and a row index, and on run scrolls the matching horizontal row to its
 * right end. fullScroll goes to the end of the width measured at that moment, so run it after the
 * row's new views are laid out.
 */
package analysis;

import android.view.View;

import com.galnerex.belsator.predictor.ui.home.AnalysisFragment;

/** Scrolls one row of the analysis screen to its right end: 0 the bead row, 1 big/small, any other the even/odd board. */
public final class OffsetRunnable implements Runnable {
    public final AnalysisFragment fragment;
    public final int index;

    public OffsetRunnable(AnalysisFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                fragment.binding.historyScroll.fullScroll(View.FOCUS_RIGHT);
                break;
            case 1:
                fragment.binding.categoryScroll.fullScroll(View.FOCUS_RIGHT);
                break;
            // The default also catches out-of-range indices such as 2 or -1, so no index is
            // ignored.
            default:
                fragment.binding.subtypeScroll.fullScroll(View.FOCUS_RIGHT);
        }
    }
}
