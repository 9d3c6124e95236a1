/*
 * Holds the login screen's widgets in final fields that the constructor sets once. Four arguments
 * are EditTexts, taken in the order confirm, email, nickname, password. Swapping two still
 * compiles but reads each input from the wrong field, so callers must keep the constructor's
 * order.
 */
package binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of the login screen's layout. */
public final class FragmentBinding {
    public final Button loginButton;
    public final Button registerButton;
    public final EditText confirmInput;
    public final EditText emailInput;
    public final EditText nicknameInput;
    public final EditText passwordInput;
    public final TextView messageView;

    public FragmentBinding(LinearLayout root, Button loginButton, Button registerButton, EditText confirmInput,
                           EditText emailInput, EditText nicknameInput, EditText passwordInput, TextView messageView) {
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.confirmInput = confirmInput;
        this.emailInput = emailInput;
        this.nicknameInput = nicknameInput;
        this.passwordInput = passwordInput;
        this.messageView = messageView;
    }
}
