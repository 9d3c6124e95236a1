/*
 * Handles two buttons of the points screen, chosen by kind, and never sends a request itself. It
 * either shows a message or opens CompatUtils.showConfirmDialog with one of the fragment's task
 * runners, which runs the action once confirmed. Kind 0 drives the referrer button and any other
 * kind drives the point-use button.
 */
package app.billing;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.compat.CompatUtils;
import app.text.StringUtils;

import com.galnerex.casino.ui.PointFragment;

public final class PointClickListener implements View.OnClickListener
{
    public final PointFragment fragment;
    public final int kind;


    public PointClickListener(PointFragment instance, int listenerType)
    {
        this.kind = listenerType;
        this.fragment = instance;
    }



    @Override
    public final void onClick(View view)
    {
    	PointFragment f;
    	String msg;
    	String str;
    	String rs;
    	double d1;
    	double d2;

    	switch (kind)
    	{
		default:
			f = fragment;

    		// The selected spinner value and the shown total are both parsed as doubles; with a
    		// selection of 100 and a total of 150.0, 100 is not greater than 150, so the confirm
    		// dialog for updateTaskRunner opens.
    		str = ((Spinner) f.binding.resultSpinner)
        		.getSelectedItem().toString();

    		rs = ((TextView) f.binding.totalPointText).getText().toString();
    		d1 = Double.parseDouble(str);
    		d2 = Double.parseDouble(rs);

    		if(d1 > d2){
        		msg = f.getString(0x7f1300f2);
        		f.showMessage(msg);
    		} else{
        		msg = f.getString(0x7f130103, str);
        		CompatUtils.showConfirmDialog(f.getString(0x7f1300b6), msg, f.updateTaskRunner, null, f.requireContext());
    		}

    	return;

		case 0:
		f = fragment;
        // pendingMessage holds the referrer the server reported, set and cleared by
        // PointResponseHandler; while it is set, the button acts on that referrer through
        // refreshTaskRunner instead of reading the input field.
        String pendingMsg = f.pendingMessage;
        if (StringUtils.isBlank(pendingMsg))
        {
            String referrer = ((EditText) f.binding.referrerInput).getText().toString();
            // A new referrer must be a valid email address; a blank or malformed one only shows a
            // titled message.
            if (StringUtils.isBlank(referrer) || !StringUtils.isValidEmail(referrer))
            {
                str = f.getString(0x7f1300d1);
                f.showTitledMessage(f.getString(0x7f1300b6), str);
            } else
            {
                str = f.getString(0x7f1300f4, referrer);
                CompatUtils.showConfirmDialog(f.getString(0x7f1300b6), str, f.listTaskRunner, null, f.requireContext());
            }
        } else
        {
            str = f.getString(0x7f1300f6, pendingMsg);
            CompatUtils.showConfirmDialog(f.getString(0x7f1300b6), str, f.refreshTaskRunner, null, f.requireContext());
        }
        return;
		}
    }
}
