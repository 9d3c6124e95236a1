package app.billing;

import A3.G_2;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.home.listeners.ItemLongClickHandler;

/**
 * The row view gets the tap listener (action 0) and the long-press handler. The image in binding.p
 * gets action 1.
 */
public final class LocationViewHolder extends RecyclerView.ViewHolder {

    public final ListAdapter adapter;
    public final G_2 binding;

    public LocationViewHolder(ListAdapter adapter, G_2 binding) {
        super((LinearLayout) binding.o);
        this.adapter = adapter;
        ItemClickListener clickListener = new ItemClickListener(this, 0);
        ItemLongClickHandler edit = new ItemLongClickHandler(3, this);
        ItemClickListener bottomsheetdialog = new ItemClickListener(this ,1);
        this.binding = binding;
        LinearLayout binding2 = (LinearLayout)binding.o;
        binding2.setOnClickListener(clickListener);
        binding2.setOnLongClickListener(edit);
        ((ImageView) binding.p).setOnClickListener(bottomsheetdialog);
    }
}
