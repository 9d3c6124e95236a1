/*
 * Feeds a RecyclerView with one of two row kinds, fixed at construction by discreteFactor. Kind 0
 * shows BettingRecord items as location rows held by LocationViewHolder; any other kind shows
 * OddsEntry items as point rows held by PointItemHolder. The owner fills in items and listener
 * after construction, and the holders read both back through their adapter field when a row is
 * tapped. onCreateViewHolder inflates and checks the row layout, and onBindViewHolder writes the
 * item at the given position into the holder's binding.
 */
package app.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.betting.BettingRecord;
import app.betting.OddsEntry;

import databinding.CasinoRowBinding;
import databinding.PointRowBinding;

import com.galnerex.belsator.predictor2.R;
import com.google.android.gms.internal.play_billing.F0_2;

import java.util.ArrayList;

import prefs.AppPrefs;

public final class ListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose element type must match discreteFactor; the bind casts each element without
     * checking. A null list counts as empty.
     */
    public ArrayList items;

    /**
     * Kept as Object, but ItemClickListener casts it to TablePresenter, so a kind 0 adapter needs
     * that type here before any row is tapped.
     */
    public Object listener;

    // 0 selects location rows, anything else point rows.
    public final int discreteFactor;

    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the binding of the most
     * recently created row.
     */
    public Object binding;

    public ListAdapter(int kind) {
        super();
        this.discreteFactor = kind;
    }

    @Override
    public final int getItemCount() {
        ArrayList arraylist;
        // Both branches compute the same count, giving 0 while items is still null.
        switch(this.discreteFactor) {

            default:
                arraylist=this.items;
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
                // The cast holds because onCreateViewHolder of the same kind built this holder.
                LocationViewHolder location = (LocationViewHolder) holder;
                BettingRecord casino = (BettingRecord) this.items.get(position);
                location.binding.nameText.setText(casino.name);
                location.binding.locationText.setText(casino.status);
            }
            break;
            default:{
                PointItemHolder predictVH = (PointItemHolder) holder;
                OddsEntry prediction = (OddsEntry) this.items.get(position);
                PointRowBinding item = predictVH.binding;
                // Missing values become empty text or 0.0. A null minOdds shows "0.0", while 2.5
                // shows "2.5" through Double.toString.
                item.nicknameText.setText(prediction.note == null ? "" : prediction.note);
                Double d = prediction.minOdds != null ? prediction.minOdds : new Double(0);
                item.pointText.setText(d.toString());
                Double d1 = prediction.maxOdds != null ? prediction.maxOdds : new Double(0);
                item.totalText.setText(d1.toString());
                String title = prediction.label;
                // The label goes through AppPrefs.formatDate with the MM-dd pattern only when
                // present; otherwise the date cell is blank.
                item.dateText.setText(title != null ? AppPrefs.formatDate(title, "MM-dd") : "");
            }
            break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(this.discreteFactor) {
            case 0:{
                View inflated = LayoutInflater
                        .from(parent.getContext()).inflate(R.layout.item_casino, (ViewGroup) null, false);
                // view always holds the id being checked. When a lookup returns null the nested
                // chain ends, and the exception below names that id.
                int view = R.id.imageViewCasino;
                // imageViewCasino and textViewOpen only have to exist; the settings image and the
                // two text views are the ones kept for the binding.
                if (F0_2.j(inflated, view) != null) {
                    view = R.id.imageViewSetting;
                    ImageView model = (ImageView) F0_2.j(inflated, view);
                    if (model != null) {
                        view = R.id.textViewOpen;
                        if (F0_2.j(inflated, view) != null) {
                            view = R.id.textViewLocationName;
                            TextView model1 = (TextView) F0_2.j(inflated, view);
                            if (model1 != null) {
                                view = R.id.textViewName;
                                TextView model2 = (TextView) F0_2.j(inflated, view);
                                if (model2 != null) {
                                    // The inflated root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    CasinoRowBinding rowBinding = new CasinoRowBinding((LinearLayout) inflated, model, model1, model2);
                                    binding = rowBinding;
                                    return new LocationViewHolder(this, rowBinding);
                                }
                            }
                        }
                    }
                }

                // Reached only after a failed lookup; getResourceName turns the numeric id into
                // its resource name for the message.
                String resourceName = inflated.getResources().getResourceName(view);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:{
                // Inflated against parent without attaching, since RecyclerView adds the row
                // itself.
                View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.login_point_row, parent, false);
                int view = R.id.textViewRowDate;
                TextView model2 = (TextView) F0_2.j(inflated, view);
                if (model2 != null) {
                    view = R.id.textViewRowNickname;
                    TextView model3 = (TextView) F0_2.j(inflated, view);
                    if (model3 != null) {
                        view = R.id.textViewRowPoint;
                        TextView model4 = (TextView) F0_2.j(inflated, view);
                        if (model4 != null) {
                            view = R.id.textViewOeHint;
                            TextView model5 = (TextView) F0_2.j(inflated, view);
                            if (model5 != null) {
                                PointRowBinding rowBinding = new PointRowBinding((LinearLayout) inflated,
                                         model2, model3, model4, model5, 7);
                                this.binding = rowBinding;
                                return new PointItemHolder(this, rowBinding);
                            }
                        }
                    }
                }

                // Same failure path as the location rows: view names the first lookup that came
                // back null.
                String resourceName = inflated.getResources().getResourceName(view);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

}
