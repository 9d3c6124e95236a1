package app.billing;

import A3.G_2;
import A3.I_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.betting.BettingRecord;
import app.betting.OddsEntry;

import com.google.android.gms.internal.play_billing.F0_2;

import java.util.ArrayList;

import prefs.AppPrefs;

/**
 * One adapter serves two row kinds, fixed at construction. items must hold BettingRecord for kind
 * 0 and OddsEntry for any other kind, or the casts in onBindViewHolder throw ClassCastException.
 */
public final class ListAdapter extends RecyclerView.Adapter {

    public ArrayList items;

    public Object listener;

    // 0 selects location rows, anything else point rows.
    public final int discreteFactor;

    /**
     * Holds only the binding of the most recently created row, overwritten on each
     * onCreateViewHolder.
     */
    public Object binding;

    public ListAdapter(int kind) {
        super();
        this.discreteFactor = kind;
    }

    @Override
    public final int getItemCount() {
        ArrayList arraylist;
        switch(this.discreteFactor) {

            default:
                arraylist=this.items;
                // A null item list counts as zero rows, so the adapter can be attached before data
                // arrives.
                return arraylist == null ? 0 : arraylist.size();
            case 0:
                arraylist = this.items;
                return arraylist == null ? 0 : arraylist.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(this.discreteFactor) {
            case 0:{
                LocationViewHolder location = (LocationViewHolder) holder;
                BettingRecord casino = (BettingRecord) this.items.get(position);
                ((TextView) location.binding.r).setText(casino.name);
                ((TextView) location.binding.q).setText(casino.status);
            }
            break;
            default:{
                PointItemHolder predictVH = (PointItemHolder) holder;
                OddsEntry prediction = (OddsEntry) this.items.get(position);
                I_2 item = predictVH.binding;
                ((TextView) item.r).setText(prediction.note == null ? "" : prediction.note);
                TextView model = ((TextView) item.s);
                // Null odds are shown as "0.0", the text Double.toString gives for zero.
                Double d = prediction.minOdds != null ? prediction.minOdds : new Double(0);
                ((TextView) model).setText(d.toString());
                TextView model1 = ((TextView) item.t);
                Double d1 = prediction.maxOdds != null ? prediction.maxOdds : new Double(0);
                ((TextView) model1).setText(d1.toString());
                TextView model2 = ((TextView) item.p);
                String title = prediction.label;
                ((TextView) model2).setText(title != null ? AppPrefs.formatDate(title, "MM-dd") : "");
            }
            break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(this.discreteFactor) {
            case 0:{
                // A null parent here means the row root's layout_ attributes are not resolved
                // against the RecyclerView. The other kind passes parent with attachToRoot false.
                View inflated = LayoutInflater
                        .from(parent.getContext()).inflate(2131492927, (ViewGroup) null, false);
                // As in the fragment, view always holds the id being looked up, so the exception
                // names the first absent one.
                int view = 2131296548;
                if ((ImageView) F0_2.j(inflated, view) != null) {
                    view = 2131296563;
                    ImageView model = (ImageView) F0_2.j(inflated, view);
                    if (model != null) {
                        view = 2131296927;
                        if ((TextView) F0_2.j(inflated, view) != null) {
                            view = 2131296950;
                            TextView model1 = (TextView) F0_2.j(inflated, view);
                            if (model1 != null) {
                                view = 2131296961;
                                TextView model2 = (TextView) F0_2.j(inflated, view);
                                if (model2 != null) {
                                    G_2 model3 = new G_2((LinearLayout) inflated, model, model1, model2);
                                    binding = model3;
                                    return new LocationViewHolder(this, model3);
                                }
                            }
                        }
                    }
                }

                String resourceName = inflated.getResources().getResourceName(view);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:{
                View inflated = LayoutInflater.from(parent.getContext()).inflate(2131492994, parent, false);
                int view = 2131296949;
                TextView model2 = ((TextView) F0_2.j(inflated, view));
                if (model2 != null) {
                    view = 2131296963;
                    TextView model3 = ((TextView) F0_2.j(inflated, view));
                    if (model3 != null) {
                        view = 2131296975;
                        TextView model4 = ((TextView) F0_2.j(inflated, view));
                        if (model4 != null) {
                            view = 2131296993;
                            TextView model5 = ((TextView) F0_2.j(inflated, view));
                            if (model5 != null) {
                                I_2 model6 = new I_2((LinearLayout) inflated,
                                         model2,  model3,  model4,  model5, 7);
                                this.binding = model6;
                                return new PointItemHolder(this,  model6);
                            }
                        }
                    }
                }

                String resourceName = inflated.getResources().getResourceName(view);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

}
