/*
 * Holds the analysis screen's views in final fields that the constructor sets once; the root
 * layout is only a parameter. OffsetRunnable scrolls historyScroll for index 0, categoryScroll for
 * 1 and subtypeScroll for any other index. ChartRunnable loads its script into chartWebView.
 */
package databinding;

import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the analysis screen's layout. */
public final class AnalysisBinding {
    public final HorizontalScrollView historyScroll;
    public final HorizontalScrollView categoryScroll;
    public final HorizontalScrollView subtypeScroll;
    public final LinearLayout historyContainer;
    public final LinearLayout categoryContainer;
    public final LinearLayout subtypeContainer;
    public final RecyclerView recyclerView;
    public final TextView totalText;
    public final TextView homeScoreText;
    public final TextView awayScoreText;
    public final TextView homeCardsText;
    public final TextView awayCardsText;
    public final TextView rollCountText;
    public final TextView startTimeText;
    public final WebView chartWebView;

    /**
     * The constructor takes fifteen arguments, many of the same type. The seven TextViews must
     * arrive in the declared order, because a swap still compiles but shows totals, scores or
     * cards in the wrong place. The three scroll views and three containers have the same hazard.
     */
    public AnalysisBinding(LinearLayout root, HorizontalScrollView historyScroll, HorizontalScrollView categoryScroll,
                           HorizontalScrollView subtypeScroll, LinearLayout historyContainer, LinearLayout categoryContainer,
                           LinearLayout subtypeContainer, RecyclerView recyclerView, TextView totalText, TextView homeScoreText,
                           TextView awayScoreText, TextView homeCardsText, TextView awayCardsText, TextView rollCountText,
                           TextView startTimeText, WebView chartWebView) {
        this.historyScroll = historyScroll;
        this.categoryScroll = categoryScroll;
        this.subtypeScroll = subtypeScroll;
        this.historyContainer = historyContainer;
        this.categoryContainer = categoryContainer;
        this.subtypeContainer = subtypeContainer;
        this.recyclerView = recyclerView;
        this.totalText = totalText;
        this.homeScoreText = homeScoreText;
        this.awayScoreText = awayScoreText;
        this.homeCardsText = homeCardsText;
        this.awayCardsText = awayCardsText;
        this.rollCountText = rollCountText;
        this.startTimeText = startTimeText;
        this.chartWebView = chartWebView;
    }
}
