/*
 * Receives JSON replies for the points screen and writes them into PointFragment's views, with
 * kind selecting which reply is handled. Kind 0 reads the summary, namely the registered referrer,
 * the total and the history list, and turns the list into OddsEntry rows for the fragment's
 * ListAdapter. Any other kind handles a reply that clears the referrer and unlocks the referrer
 * input. Both act only when resultCode is above zero, and both swallow parse errors.
 */
package app.billing;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.betting.OddsEntry;
import app.compat.JsonCallback;
import prefs.AppPrefs;
import app.text.StringUtils;

import com.galnerex.casino.ui.PointFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PointResponseHandler implements JsonCallback
{
    public final PointFragment fragment;
    public final int kind;


    public PointResponseHandler(PointFragment instance, int listenerType)
    {
        this.kind = listenerType;
        this.fragment = instance;
    }


    @Override
    public final void onFinish()
    {
        // PointTaskRunner disables the referrer button before its referrer requests; the non-zero
        // kind turns it back on, while kind 0 leaves the buttons as they are.
        switch (kind)
        {
        default:
            ((Button) fragment.binding.referrerButton).setEnabled(true);
            return;

        case 0:
            return;
        }
    }

    @Override
    public final void onResponse(JSONObject jsonobject)
    {
        ArrayList arraylist;
        PointFragment pointfragment;
        int j;
        switch (kind)
        {
        default:
            pointfragment = fragment;
            ((Button) pointfragment.binding.referrerButton).setEnabled(true);

            // The button is already enabled here as well as in onFinish, so it comes back before
            // the result is even checked.
            try
            {
                j = jsonobject.getInt("resultCode");
                // A resultCode of zero or below leaves the screen unchanged and shows nothing.
                if (j > 0)
                {
                    // Clearing pendingMessage sends the next referrer click back to the
                    // validate-and-add path in PointClickListener.
                    pointfragment.pendingMessage = null;
                    ((EditText) pointfragment.binding.referrerInput).setEnabled(true);
                    ((EditText) pointfragment.binding.referrerInput).setText("");
                    ((Button) pointfragment.binding.referrerButton).setText(0x7f1300b1);
                    pointfragment.showTitledMessage(pointfragment.getString(0x7f1300b6), pointfragment.getString(0x7f1300f7));
                }
            }
            catch (Exception e)
            {
                return;
            }
            return;
        case 0:
            pointfragment = fragment;

            try
            {
                int k1 = jsonobject.getInt("resultCode");
                if (k1 > 0)
                {
                    String s = jsonobject.optString("referrer");
                    boolean flag = StringUtils.isBlank(s);
                    // A referrer from the server locks the input to that value and is kept in
                    // pendingMessage, which switches PointClickListener to its confirm path for an
                    // existing referrer.
                    if (flag == false)
                    {
                        pointfragment.pendingMessage = s;
                        ((EditText) pointfragment.binding.referrerInput).setText(s);
                        ((EditText) pointfragment.binding.referrerInput).setEnabled(false);
                        ((Button) pointfragment.binding.referrerButton).setText(0x7f13004c);
                    }
                    // optDouble without a default gives NaN when the field is missing, so the
                    // total would read NaN; a present value shows in Double form, such as 150.0.
                    Double total = jsonobject.optDouble("totalPointValue");
                    ((TextView) pointfragment.binding.totalPointText).setText(total.toString());
                    JSONArray jsonarray = jsonobject.optJSONArray("list");

                    arraylist = new ArrayList();
                    // Visibility 8 and 0 are View.GONE and View.VISIBLE: a non-empty list hides
                    // the empty view and shows the RecyclerView, and the else branch does the
                    // reverse.
                    if (jsonarray != null && jsonarray.length() > 0)
                    {
                        ((LinearLayout) pointfragment.binding.emptyView).setVisibility(8);
                        ((RecyclerView) pointfragment.binding.pointList).setVisibility(0);

                        double d;
                        int l = 0;
                        for (; l < jsonarray.length(); l++)
                        {
                            JSONObject item = jsonarray.getJSONObject(l);
                            // OddsEntry serves as the row holder: member email goes into code,
                            // nickname into note, point value into minOdds, running total into
                            // maxOdds and date into label.
                            OddsEntry pointvo = new OddsEntry();
                            pointvo.code = item.optString("depthMemberEmail", "");
                            pointvo.note = item.optString("depthNickname", "");
                            d = item.optDouble("pointValue", 0.0D);
                            pointvo.minOdds = d;
                            double d1 = item.optDouble("totalPointValue", 0.0D);
                            pointvo.maxOdds = d1;
                            // A row without inputDate shows the stored last update date instead.
                            String s2 = item.optString("inputDate", AppPrefs.getLastUpdateDate());
                            pointvo.label = s2;
                            arraylist.add(pointvo);
                        }
                    }
                    else
                    {
                        ((LinearLayout) pointfragment.binding.emptyView).setVisibility(0);
                        ((RecyclerView) pointfragment.binding.pointList).setVisibility(8);
                    }

                    // The adapter list is replaced only after every row parses; a failure on any
                    // row jumps to the catch and keeps the previous list, although the total and
                    // referrer may already have changed.
                    ListAdapter adapter = pointfragment.pointAdapter;
                    adapter.items = arraylist;
                    adapter.notifyDataSetChanged();
                }
            }
            catch (Exception e) {}

            return;
        }
    }
}
