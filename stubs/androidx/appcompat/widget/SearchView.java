// Stand-in for AppCompat SearchView (its query text view only).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        /** A soft-keyboard show is pending. */
        public boolean t;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
