// Stand-in for AndroidX AppCompatActivity.
package g;

import android.os.Bundle;
import android.view.Window;

import activity.HostActivity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public class j_2 extends HostActivity {
    private ActionBar supportActionBar;

    /** AppCompat draws its own bar, so the window gets no framework title bar. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    /** setSupportActionBar: the toolbar becomes the action bar. */
    public final void t(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = toolbar == null ? null : new ActionBar(getActionBar());
    }

    /** getSupportActionBar. */
    public final ActionBar m() {
        return supportActionBar;
    }
}
