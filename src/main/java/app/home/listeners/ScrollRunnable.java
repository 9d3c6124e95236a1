/*
 * Scrolls one of the table fragment's three scroll views to its right end, chosen by index. Index
 * 0 scrolls the number view and 1 the big/small view. Any other value scrolls the even/odd view.
 */
package app.home.listeners;

import android.view.View;

import com.galnerex.belsator.predictor.ui.home.TableFragment;

public final class ScrollRunnable implements Runnable
{
    public final TableFragment fragment;
    public final int index;

    public ScrollRunnable(final TableFragment fragment, int index)
    {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        switch (this.index) {
            case 0:
                fragment.binding.numberScrollView.fullScroll(View.FOCUS_RIGHT);
                break;
            case 1:
                fragment.binding.bigSmallScrollView.fullScroll(View.FOCUS_RIGHT);
                break;
            default:
                fragment.binding.evenOddScrollView.fullScroll(View.FOCUS_RIGHT);
        }
    }
}
