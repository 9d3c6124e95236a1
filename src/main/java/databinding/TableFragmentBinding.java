/*
 * Collects every view of the table screen in one object: three horizontal scroll views, the linear
 * layouts for the number, big/small and even/odd rows and for the charts, the history list,
 * several count and status texts, and two web views for charts. Every reference is final and set
 * once by the constructor, so screen code can update the table without searching the view
 * hierarchy again.
 */
package databinding;

import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the table screen's layout. */
public final class TableFragmentBinding {
    public final LinearLayout root;
    public final HorizontalScrollView numberScrollView;
    public final HorizontalScrollView bigSmallScrollView;
    public final HorizontalScrollView evenOddScrollView;
    public final LinearLayout oneArrayLayout1;
    public final LinearLayout oneArrayLayout2;
    public final LinearLayout numberArrayLayout;
    public final LinearLayout bigSmallArrayLayout;
    public final LinearLayout evenOddArrayLayout;
    public final LinearLayout chartLayout;
    public final LinearLayout numberChartLayout;
    public final LinearLayout tableViewLayout;
    public final RecyclerView historyList;
    public final TextView totalCountText;
    /**
     * These texts share their names with the running counts that BetSlip.updateCounts fills on a
     * DiceResult: homeScore, awayScore, homeCards, awayCards and rollCount.
     */
    public final TextView homeScoreText;
    public final TextView awayScoreText;
    public final TextView homeCardsText;
    public final TextView awayCardsText;
    public final TextView rollCountText;
    public final TextView emptyText;
    public final TextView timeText;
    public final WebView numberChartView;
    public final WebView martinChartView;

    /**
     * There are twenty-three positional arguments, many of them LinearLayouts or TextViews. The
     * compiler cannot catch two of the same type passed in swapped order, and such a swap would
     * send text or rows to the wrong view, so keep this order in step with the field list.
     */
    public TableFragmentBinding(LinearLayout root, HorizontalScrollView numberScrollView, HorizontalScrollView bigSmallScrollView,
                                HorizontalScrollView evenOddScrollView, LinearLayout oneArrayLayout1, LinearLayout oneArrayLayout2,
                                LinearLayout numberArrayLayout, LinearLayout bigSmallArrayLayout, LinearLayout evenOddArrayLayout,
                                LinearLayout chartLayout, LinearLayout numberChartLayout, LinearLayout tableViewLayout,
                                RecyclerView historyList, TextView totalCountText, TextView homeScoreText, TextView awayScoreText,
                                TextView homeCardsText, TextView awayCardsText, TextView rollCountText, TextView emptyText,
                                TextView timeText, WebView numberChartView, WebView martinChartView) {
        this.root = root;
        this.numberScrollView = numberScrollView;
        this.bigSmallScrollView = bigSmallScrollView;
        this.evenOddScrollView = evenOddScrollView;
        this.oneArrayLayout1 = oneArrayLayout1;
        this.oneArrayLayout2 = oneArrayLayout2;
        this.numberArrayLayout = numberArrayLayout;
        this.bigSmallArrayLayout = bigSmallArrayLayout;
        this.evenOddArrayLayout = evenOddArrayLayout;
        this.chartLayout = chartLayout;
        this.numberChartLayout = numberChartLayout;
        this.tableViewLayout = tableViewLayout;
        this.historyList = historyList;
        this.totalCountText = totalCountText;
        this.homeScoreText = homeScoreText;
        this.awayScoreText = awayScoreText;
        this.homeCardsText = homeCardsText;
        this.awayCardsText = awayCardsText;
        this.rollCountText = rollCountText;
        this.emptyText = emptyText;
        this.timeText = timeText;
        this.numberChartView = numberChartView;
        this.martinChartView = martinChartView;
    }
}
