// Stand-in for AndroidX RecyclerView: lays out one view per adapter item, in a line.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Extends LinearLayout and stacks every child vertically on its own; the library's RecyclerView
 * extends ViewGroup and lays out nothing until a layout manager is set.
 */
public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    /** Tells the child that it is detached from this list. */
    public static void M(View child) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (layoutManager != null) {
            layoutManager.attach(this);
        }
    }

    /** Items appear and disappear at once; the animator is not run. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** The holder's position in this list's adapter, or -1. */
    public int J(ViewHolder holder) {
        return holder.r == this && holder.s == adapter ? holder.position : -1;
    }

    /** Makes and binds a view for every item of the adapter. */
    void rebuild() {
        // Each rebuild makes a new holder and binds every item, visible or not; the library binds
        // only the items on screen and reuses holders as they scroll.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            @SuppressWarnings("unchecked")
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.r = this;
            holder.s = adapter;
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            if (holder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            addView(holder.itemView);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Decorations draw after the children, on top of them; the library calls onDraw before the
        // children and draws on top only with onDrawOver.
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
    }

    /** The items' data and views. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> attached = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        /** Rebuilds the lists that show this adapter. */
        public final void notifyDataSetChanged() {
            // Rebuilds every attached list at once, inside this call; the library only requests a
            // layout and rebinds on the next layout pass.
            for (RecyclerView list : new ArrayList<>(attached)) {
                list.rebuild();
            }
        }
    }

    /** One item's view. */
    public abstract static class ViewHolder {
        public final View itemView;
        /** The list that shows this holder. */
        public RecyclerView r;
        /** The adapter that bound this holder. */
        public Adapter s;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** getAdapterPosition: the bound item's position, or -1. */
        public final int getItemPosition() {
            return r == null ? -1 : r.J(this);
        }
    }

    /** Places the items; only the orientation is used. */
    public abstract static class LayoutManager {
        RecyclerView list;

        void attach(RecyclerView list) {
            this.list = list;
        }
    }

    /** Animates item changes. */
    public abstract static class ItemAnimator {
    }

    /** Draws over the list (dividers and the like). */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas canvas, RecyclerView parent) {
        }
    }
}
