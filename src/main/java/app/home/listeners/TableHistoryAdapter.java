/*
 * Shows dice roll history in a RecyclerView, newest first. Each row shows the total and the three
 * dice twice: one half is followed by the size code, the other by the parity code.
 * onCreateViewHolder inflates item_history2 and stores its twelve text views in the holder.
 * onBindViewHolder fills them from the DiceResult objects in items, a public list that callers
 * assign directly. Colours are looked up through BaseApplication.instance, so it must be set
 * before any row is bound.
 */
package app.home.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.betting.DiceResult;

import com.galnerex.casino.android.BaseApplication;
import com.galnerex.belsator.predictor.R;

import java.util.List;

public final class TableHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Holds DiceResult objects; the last element is shown in the top row.
     */
    public List items;

    /**
     * Colour resources for the size half when the code is "B" and for the parity half when the
     * code is "E".
     */
    public final int bColorRes, eColorRes;

    public TableHistoryAdapter() {
        this.bColorRes = R.color.history_big;
        this.eColorRes = R.color.history_even;
    }

    @Override
    public final int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to bind.
        List items = this.items;
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) recyclerViewHolder;

        // The label counts down. With 10 items, position 0 shows "10)" and position 9 shows "1)".
        // This matches the item bound below, items.get(size - position - 1), so the list's last
        // entry appears first with the highest number.
        historyViewHolder.indexA.setText(Integer.toString(this.items.size() - position) + ")");
        historyViewHolder.indexB.setText(Integer.toString(this.items.size() - position) + ")");

        // Every view is reset to black first because holders are recycled; without this, a row
        // reused from a coloured one would keep the old colour.
        historyViewHolder.numberA.setTextColor(BaseApplication.instance.getColor(android.R.color.black));
        historyViewHolder.cardsA.setTextColor(BaseApplication.instance.getColor(android.R.color.black));
        historyViewHolder.detailA.setTextColor(BaseApplication.instance.getColor(android.R.color.black));
        historyViewHolder.tailA.setTextColor(BaseApplication.instance.getColor(android.R.color.black));
        historyViewHolder.resultA.setTextColor(BaseApplication.instance.getColor(android.R.color.black));
        historyViewHolder.numberB.setTextColor(BaseApplication.instance.getColor(android.R.color.black));
        historyViewHolder.cardsB.setTextColor(BaseApplication.instance.getColor(android.R.color.black));
        historyViewHolder.detailB.setTextColor(BaseApplication.instance.getColor(android.R.color.black));
        historyViewHolder.tailB.setTextColor(BaseApplication.instance.getColor(android.R.color.black));
        historyViewHolder.resultB.setTextColor(BaseApplication.instance.getColor(android.R.color.black));

        DiceResult diceResult = (DiceResult) this.items.get(this.items.size() - position - 1);
        // sum must be a decimal integer string, or parseInt throws NumberFormatException during
        // binding.
        int total = Integer.parseInt(diceResult.sum);

        String diceA = diceResult.dice1;
        String diceB = diceResult.dice2;
        String diceC = diceResult.dice3;
        String size = diceResult.getSizeCode();
        String parity = diceResult.getParityCode();

        // A triple (size "T") colours both halves and skips the size and parity checks. Otherwise
        // the halves are coloured independently: a "B" roll colours only the left half, an "E"
        // roll only the right, and other codes stay black.
        if (size.equals("T")) {
            historyViewHolder.numberA.setTextColor(BaseApplication.instance.getColor(R.color.history_triple));
            historyViewHolder.cardsA.setTextColor(BaseApplication.instance.getColor(R.color.history_triple));
            historyViewHolder.detailA.setTextColor(BaseApplication.instance.getColor(R.color.history_triple));
            historyViewHolder.tailA.setTextColor(BaseApplication.instance.getColor(R.color.history_triple));
            historyViewHolder.resultA.setTextColor(BaseApplication.instance.getColor(R.color.history_triple));
            historyViewHolder.numberB.setTextColor(BaseApplication.instance.getColor(R.color.history_triple));
            historyViewHolder.cardsB.setTextColor(BaseApplication.instance.getColor(R.color.history_triple));
            historyViewHolder.detailB.setTextColor(BaseApplication.instance.getColor(R.color.history_triple));
            historyViewHolder.tailB.setTextColor(BaseApplication.instance.getColor(R.color.history_triple));
            historyViewHolder.resultB.setTextColor(BaseApplication.instance.getColor(R.color.history_triple));
        } else {
            if (size.equals("B")) {
                historyViewHolder.numberA.setTextColor(BaseApplication.instance.getColor(this.bColorRes));
                historyViewHolder.cardsA.setTextColor(BaseApplication.instance.getColor(this.bColorRes));
                historyViewHolder.detailA.setTextColor(BaseApplication.instance.getColor(this.bColorRes));
                historyViewHolder.tailA.setTextColor(BaseApplication.instance.getColor(this.bColorRes));
                historyViewHolder.resultA.setTextColor(BaseApplication.instance.getColor(this.bColorRes));
            }
            if (parity.equals("E")) {
                historyViewHolder.numberB.setTextColor(BaseApplication.instance.getColor(this.eColorRes));
                historyViewHolder.cardsB.setTextColor(BaseApplication.instance.getColor(this.eColorRes));
                historyViewHolder.detailB.setTextColor(BaseApplication.instance.getColor(this.eColorRes));
                historyViewHolder.tailB.setTextColor(BaseApplication.instance.getColor(this.eColorRes));
                historyViewHolder.resultB.setTextColor(BaseApplication.instance.getColor(this.eColorRes));
            }
        }

        // The dice are split across three views. With a total of 12 and dice 3, 4 and 5, each half
        // reads "12 (3 4 5)" followed by its size or parity code.
        historyViewHolder.numberA.setText(Integer.toString(total));
        historyViewHolder.cardsA.setText("(" + diceA);
        historyViewHolder.detailA.setText(diceB);
        historyViewHolder.tailA.setText(diceC + ")");
        historyViewHolder.resultA.setText(size);
        historyViewHolder.numberB.setText(Integer.toString(total));
        historyViewHolder.cardsB.setText("(" + diceA);
        historyViewHolder.detailB.setText(diceB);
        historyViewHolder.tailB.setText(diceC + ")");
        historyViewHolder.resultB.setText(parity);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history2, viewGroup, false);
        HistoryViewHolder historyViewHolder = new HistoryViewHolder(inflate);

        historyViewHolder.indexA = inflate.findViewById(R.id.indexA);
        historyViewHolder.numberA = inflate.findViewById(R.id.numberA);
        historyViewHolder.cardsA = inflate.findViewById(R.id.cardsA);
        historyViewHolder.detailA = inflate.findViewById(R.id.detailA);
        historyViewHolder.tailA = inflate.findViewById(R.id.tailA);
        historyViewHolder.resultA = inflate.findViewById(R.id.resultA);
        historyViewHolder.indexB = inflate.findViewById(R.id.indexB);
        historyViewHolder.numberB = inflate.findViewById(R.id.numberB);
        historyViewHolder.cardsB = inflate.findViewById(R.id.cardsB);
        historyViewHolder.detailB = inflate.findViewById(R.id.detailB);
        historyViewHolder.tailB = inflate.findViewById(R.id.tailB);
        historyViewHolder.resultB = inflate.findViewById(R.id.resultB);

        return historyViewHolder;
    }
}
