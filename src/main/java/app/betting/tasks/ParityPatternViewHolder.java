/*
 * View holder for one even/odd pattern item in PatternAdapter. It keeps the adapter, finds the
 * bcontainer layout that binding fills with icons, and attaches to the whole item a long-click
 * handler built with code 2.
 */
package app.betting.tasks;

import app.home.listeners.ItemLongClickHandler;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.LinearLayout;

import com.galnerex.belsator.predictor2.R;

public final class ParityPatternViewHolder extends ViewHolder {
    public final PatternAdapter adapter;
    public int position = -1;
    public final LinearLayout container;

    public ParityPatternViewHolder(PatternAdapter binding, View view) {
        super(view);
        this.adapter = binding;
        ItemLongClickHandler longClickHandler = new ItemLongClickHandler(2, this);
        this.container = (LinearLayout) view.findViewById(R.id.bcontainer);
        view.setOnLongClickListener(longClickHandler);
    }
}
