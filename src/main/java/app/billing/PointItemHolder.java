package app.billing;

import A3.I_2;

import androidx.recyclerview.widget.RecyclerView;

import app.home.listeners.MultiActionClickListener;

public final class PointItemHolder extends RecyclerView.ViewHolder
{
    public final ListAdapter adapter;
    public final I_2 binding;

    public PointItemHolder(ListAdapter listadapter, I_2 itemBinding)
    {
        super(itemBinding.o);
        adapter = listadapter;

        MultiActionClickListener multiactionclicklistener = new MultiActionClickListener(7, this);
        binding = itemBinding;
        itemBinding.o.setOnClickListener(multiactionclicklistener);
    }
}
