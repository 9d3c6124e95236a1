/*
 * Finds the app bar's toolbar, title and three spinners by id under a CoordinatorLayout root and
 * keeps them in final fields.
 */
package ui;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galnerex.belsator.predictor2.R;

/** The views of the app bar: toolbar, title and the three spinners. */
public final class AppBarBinding {
    public final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public final Spinner thirdSpinner;

    /**
     * Package-private, so other packages go through bind.
     */
    AppBarBinding(CoordinatorLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.titleView = root.findViewById(R.id.titleView);
        this.firstSpinner = root.findViewById(R.id.firstSpinner);
        this.secondSpinner = root.findViewById(R.id.secondSpinner);
        this.thirdSpinner = root.findViewById(R.id.thirdSpinner);
    }

    /**
     * The root is cast, so any view that is not a CoordinatorLayout throws ClassCastException. Ids
     * absent from the layout leave their fields null.
     */
    public static AppBarBinding bind(View root) {
        return new AppBarBinding((CoordinatorLayout) root);
    }
}
