/*
 * Wraps one location row for a kind 0 ListAdapter and attaches its handlers once, in the
 * constructor, rather than on every bind. The adapter reference lets the handlers fetch the tapped
 * record and the listener at click time.
 */
package app.billing;

import androidx.recyclerview.widget.RecyclerView;

import app.home.listeners.ItemLongClickHandler;

import databinding.CasinoRowBinding;

/**
 * The row view gets the tap listener (action 0) and the long-press handler. The settings icon
 * gets action 1.
 */
public final class LocationViewHolder extends RecyclerView.ViewHolder {

    public final ListAdapter adapter;
    public final CasinoRowBinding binding;

    public LocationViewHolder(ListAdapter adapter, CasinoRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        // Handlers read the adapter and the holder's position only when invoked, so a rebound
        // holder acts on its current item.
        ItemClickListener clickListener = new ItemClickListener(this, 0);
        ItemLongClickHandler longClickHandler = new ItemLongClickHandler(3, this);
        ItemClickListener settingsListener = new ItemClickListener(this, 1);
        this.binding = binding;
        binding.root.setOnClickListener(clickListener);
        binding.root.setOnLongClickListener(longClickHandler);
        binding.settingsIcon.setOnClickListener(settingsListener);
    }
}
