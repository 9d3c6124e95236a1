/*
 * Holds one pattern row's views for PatternAdapter and attaches a long-click handler made with
 * mode 1 and this holder. BackgroundTask opcode 0 later reads this holder's adapter and position
 * to delete the row.
 */
package app.betting.tasks;

import app.home.listeners.ItemLongClickHandler;

import android.view.View;
import android.widget.LinearLayout;

import com.galnerex.belsator.predictor2.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class PatternViewHolder extends ViewHolder {
    public final PatternAdapter adapter;
    public final LinearLayout container;
    /**
     * Used as the index to remove, so it must be set to a valid row before a delete runs; -1 would
     * throw.
     */
    public int position = -1;
    public PatternViewHolder(final PatternAdapter adapter, View view) {
        super(view);
        final PatternAdapter patternAdapt = adapter;
        this.adapter = patternAdapt;
        ItemLongClickHandler longerH = new ItemLongClickHandler(1, this);
        this.container = view.findViewById(R.id.bcontainer);
        view.setOnLongClickListener(longerH);
    }
}
