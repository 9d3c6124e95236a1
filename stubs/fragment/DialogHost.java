// Stand-in for AndroidX DialogFragment.
package fragment;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogHost extends FragmentHost {
    public Dialog dialog;
    public DialogInterface.OnDismissListener dismissListener;
}
