/*
 * Holds the purchase screen's views, all passed to the constructor. Each radio argument is stored
 * under the field of the product it selects, not the period its layout id names. Code should
 * therefore use the field names and never infer a plan from the argument names.
 */
package app.databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/** The views of layout purchase that the purchase screen uses. Each plan button is named by its product. */
public final class PurchaseBinding {
    public final Button btnCancel;
    public final Button btnContinue;
    public final CheckBox termsCheckBox;
    public final LinearLayout layoutPayment;
    public final LinearLayout layoutSubPayment;
    /** radioBtnOneDay: seven.days. */
    public final RadioButton sevenDaysCheckBox;
    /** radioBtnOneMonth: one.day. */
    public final RadioButton oneDayCheckBox;
    /** radioBtnOneTrial: three.days. */
    public final RadioButton threeDaysCheckBox;
    /** radioBtnOneWeek: one.trial. */
    public final RadioButton trialCheckBox;
    public final TextView txtSubHeader;

    public PurchaseBinding(LinearLayout rootView, Button btnCancel, Button btnContinue, CheckBox checkBox1, LinearLayout layoutPayment,
            LinearLayout layoutSubPayment, RadioButton radioBtnOneDay, RadioButton radioBtnOneMonth, RadioButton radioBtnOneTrial,
            RadioButton radioBtnOneWeek, TextView txtSubHeader) {
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.termsCheckBox = checkBox1;
        this.layoutPayment = layoutPayment;
        this.layoutSubPayment = layoutSubPayment;
        // Callers must pass the radio buttons in id order (OneDay, OneMonth, OneTrial, OneWeek).
        // Swapping two still compiles but binds a product to the wrong button.
        this.sevenDaysCheckBox = radioBtnOneDay;
        this.oneDayCheckBox = radioBtnOneMonth;
        this.threeDaysCheckBox = radioBtnOneTrial;
        this.trialCheckBox = radioBtnOneWeek;
        this.txtSubHeader = txtSubHeader;
    }
}
