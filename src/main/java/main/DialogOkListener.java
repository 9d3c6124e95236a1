/*
 * Closes the popup dialog when OK is pressed and does nothing else.
 */
package main;

import android.content.DialogInterface;

/** The OK button of the popup web dialog. */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
