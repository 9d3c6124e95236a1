/*
 * Gathers the home screen's views into one object of final fields: the root, a login button, five
 * thumbnail images and five frame containers, an empty-state layout, a list and a web view. The
 * caller finds every view and hands them to the constructor in a fixed order. The object only
 * keeps the references, so screen code reaches any of these views without repeated lookups.
 */
package databinding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the home screen's layout. */
public final class PredictionLayoutBinding {
    public final LinearLayout root;
    public final Button btnShowLogin;
    public final ImageView thumbnail1;
    public final ImageView thumbnail2;
    public final ImageView thumbnail3;
    public final ImageView thumbnail4;
    public final ImageView thumbnail5;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    public final WebView webView;
    public final FrameLayout thumbnailContainer1;
    public final FrameLayout thumbnailContainer2;
    public final FrameLayout thumbnailContainer3;
    public final FrameLayout thumbnailContainer4;
    public final FrameLayout thumbnailContainer5;

    /**
     * The arguments are positional, and many share a type, so passing two ImageView or FrameLayout
     * arguments in the wrong order still compiles but silently binds the wrong view; keep this
     * order in step with the field list.
     */
    public PredictionLayoutBinding(LinearLayout root, Button btnShowLogin, ImageView thumbnail1, ImageView thumbnail2,
                                   ImageView thumbnail3, ImageView thumbnail4, ImageView thumbnail5, LinearLayout emptyView,
                                   RecyclerView recyclerView, WebView webView, FrameLayout thumbnailContainer1,
                                   FrameLayout thumbnailContainer2, FrameLayout thumbnailContainer3,
                                   FrameLayout thumbnailContainer4, FrameLayout thumbnailContainer5) {
        this.root = root;
        this.btnShowLogin = btnShowLogin;
        this.thumbnail1 = thumbnail1;
        this.thumbnail2 = thumbnail2;
        this.thumbnail3 = thumbnail3;
        this.thumbnail4 = thumbnail4;
        this.thumbnail5 = thumbnail5;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.webView = webView;
        this.thumbnailContainer1 = thumbnailContainer1;
        this.thumbnailContainer2 = thumbnailContainer2;
        this.thumbnailContainer3 = thumbnailContainer3;
        this.thumbnailContainer4 = thumbnailContainer4;
        this.thumbnailContainer5 = thumbnailContainer5;
    }
}
