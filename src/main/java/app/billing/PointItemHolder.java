package app.billing;

import androidx.recyclerview.widget.RecyclerView;

import app.home.listeners.MultiActionClickListener;
import app.network.ApiRequest;

import android.widget.LinearLayout;

public final class PointItemHolder extends RecyclerView.ViewHolder
{
    public final PointListAdapter adapter;
    public final ApiRequest binding;

    public PointItemHolder(PointListAdapter listadapter, ApiRequest itemBinding)
    {
        super((LinearLayout) itemBinding.callback);
        adapter = listadapter;

        MultiActionClickListener multiactionclicklistener = new MultiActionClickListener(7, this);
        binding = itemBinding;
        ((LinearLayout) itemBinding.callback).setOnClickListener(multiactionclicklistener);
    }
}
