/*
 * Looks up the eight views of a prediction panel by id under a given root: three labels, a
 * progress bar and four value texts. The big/small and even/odd panels use the same layout, so
 * bind and bindAlt both run the same constructor, and the root passed in alone decides which
 * panel's views come back.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnerex.belsator.predictor2.R;

/** The views of one prediction panel; the big/small and the even/odd panel share the layout. */
public final class ResultPanelBinding {
    public final TextView labelText1;
    public final TextView labelText2;
    public final TextView labelText3;
    public final ProgressBar progressBar;
    public final TextView martinText;
    public final TextView superMartinText;
    public final TextView rateText;
    public final TextView totalText;

    /**
     * Package-private, so other packages go through bind or bindAlt. Each findViewById searches
     * only below root, so the same ids resolve to different views for each panel; an id missing
     * from that layout leaves its field null.
     */
    ResultPanelBinding(View root) {
        this.labelText1 = root.findViewById(R.id.labelText1);
        this.labelText2 = root.findViewById(R.id.labelText2);
        this.labelText3 = root.findViewById(R.id.labelText3);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.martinText = root.findViewById(R.id.martinText);
        this.superMartinText = root.findViewById(R.id.superMartinText);
        this.rateText = root.findViewById(R.id.rateText);
        this.totalText = root.findViewById(R.id.totalText);
    }

    /** The big/small panel. */
    public static ResultPanelBinding bind(View root) {
        return new ResultPanelBinding(root);
    }

    /** The even/odd panel. */
    public static ResultPanelBinding bindAlt(View root) {
        return new ResultPanelBinding(root);
    }
}
