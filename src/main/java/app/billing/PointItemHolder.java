/*
 * Binds one row of the points list and makes the whole row clickable.
 */
package app.billing;

import androidx.recyclerview.widget.RecyclerView;

import app.home.listeners.MultiActionClickListener;

import databinding.PointRowBinding;

public final class PointItemHolder extends RecyclerView.ViewHolder
{
    public final ListAdapter adapter;
    public final PointRowBinding binding;

    public PointItemHolder(ListAdapter listadapter, PointRowBinding itemBinding)
    {
        super(itemBinding.root);
        adapter = listadapter;

        // The listener receives the 7 and this holder; what it does with them is defined in
        // MultiActionClickListener.
        MultiActionClickListener clickListener = new MultiActionClickListener(7, this);
        binding = itemBinding;
        itemBinding.root.setOnClickListener(clickListener);
    }
}
