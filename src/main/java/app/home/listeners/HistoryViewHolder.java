/*
 * A row holder whose twelve text fields start null, because the constructor only passes the item
 * view on. The code that builds the row must assign them before any row is bound.
 */
package app.home.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One row of the history list: the roll's index, sum, dice and code, shown twice (A with the size code, B with the parity code). */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView indexA;
    public TextView numberA;
    public TextView cardsA;
    public TextView detailA;
    public TextView tailA;
    public TextView resultA;
    public TextView indexB;
    public TextView numberB;
    public TextView cardsB;
    public TextView detailB;
    public TextView tailB;
    public TextView resultB;

    public HistoryViewHolder(View itemView) {
        super(itemView);
    }
}
