// Stand-in for AppCompat AlertController (its button click part).
package alertdialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class ButtonDialogController {
    public View firstButton;
    public View secondButton;
    public View thirdButton;
    public Message firstButtonMessage;
    public Message secondButtonMessage;
    public Message thirdButtonMessage;
    /** Dismisses the dialog on message 1. */
    public Handler handler;
    public DialogInterface dialog;
}
