/*
 * Supplies a RecyclerView with saved betting patterns, where each item is a map from a row key to
 * a list of one-letter symbols. The kind set at construction picks the holder type (kind 0 a
 * PatternViewHolder, any other a ParityPatternViewHolder) and the letters read during binding: S
 * and B for kind 0, E and O otherwise. Binding rebuilds an item's icons from scratch, one
 * horizontal row per map key, stacked vertically. Callers assign items and the three image
 * resources and then call notifyDataSetChanged, as SaveBettingPatternClickListener does.
 */
package app.betting.tasks;

import app.betting.BettingRecord;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.galnerex.belsator.predictor2.R;

public final class PatternAdapter extends RecyclerView.Adapter {
    /**
     * Each element is cast to a Map whose keys are row names such as aone or china1 and whose
     * values are lists of letter strings. While null, the list counts as empty.
     */
    public ArrayList items;
    public BettingRecord bettingState;
    /**
     * Icon for the first letter (S or E) on the aone row. secondaryImageRes does the same for B or
     * O, and defaultImageRes is used for any other letter on any row.
     */
    public int primaryImageRes;
    public int secondaryImageRes;
    public int defaultImageRes;
    /**
     * 0 for the big/small list, any other value for even/odd. It is fixed for the adapter's
     * lifetime.
     */
    public final int kind;

    @Override
    public final int getItemCount() {
        // Both kinds count the same way: the list size, or 0 while items is still null.
        switch (this.kind) {
            case 0:
                if (this.items == null) {
                    return 0;
                }
                return this.items.size();
            default:
                if (this.items == null) {
                    return 0;
                }
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder object, int position) {
        float iconSizeDp;
        Object imageView;
        switch (this.kind) {
            case 0:
                PatternViewHolder viewHolder = (PatternViewHolder) object;
                // Holders are recycled, so icons from a previous binding are removed before new
                // ones are added.
                viewHolder.container.removeAllViews();
                Map map = (Map) this.items.get(position);
                LinearLayout container = viewHolder.container;
                LinearLayout patternLineView = new LinearLayout(container.getContext());
                // -2 is WRAP_CONTENT for both sides. Orientation 1 is vertical, so each key's row
                // stacks below the previous one.
                patternLineView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                patternLineView.setOrientation(1);
                // Rows appear in the map's key iteration order.
                for (String key : (Set<String>) map.keySet()) {
                    LinearLayout rowView = new LinearLayout(container.getContext());
                    rowView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    // Orientation 0 lays the row's icons out left to right.
                    rowView.setOrientation(0);
                    for (Object symbol : ((List) map.get(key))) {
                        imageView = new ImageView(container.getContext());
                        iconSizeDp = 20;
                        // Unit 1 is dip, so each icon is 20 dp square, e.g. 40 px at density 2.0.
                        int size = (int) TypedValue.applyDimension(1, iconSizeDp, container.getContext().getResources().getDisplayMetrics());
                        ((ImageView) imageView).setLayoutParams(new ViewGroup.LayoutParams(size, ((int) TypedValue.applyDimension(1, iconSizeDp, container.getContext().getResources().getDisplayMetrics()))));
                        // S on aone uses primaryImageRes, and on china1 to china3 it uses the
                        // matching dot image. For any other key the view gets no image but is
                        // still added, so it leaves a blank square.
                        if (((String) symbol).equals("S")) {
                            if (key.equals("aone")) {
                                ((ImageView) imageView).setImageResource(primaryImageRes);
                            } else {
                                if (key.equals("china1")) {
                                    ((ImageView) imageView).setImageResource(R.drawable.casino_dot_se_1);
                                } else {
                                    if (key.equals("china2")) {
                                        ((ImageView) imageView).setImageResource(R.drawable.casino_dot_se_2);
                                    } else {
                                        if (!key.equals("china3")) {
                                        } else {
                                            ((ImageView) imageView).setImageResource(R.drawable.casino_dot_se_3);
                                        }
                                    }
                                }
                            }
                        } else {
                            // B mirrors S, using secondaryImageRes and the road images. Any letter
                            // other than S or B, such as T, gets defaultImageRes whatever the key.
                            if (((String) symbol).equals("B")) {
                                if (key.equals("aone")) {
                                    ((ImageView) imageView).setImageResource(secondaryImageRes);
                                } else {
                                    if (key.equals("china1")) {
                                        ((ImageView) imageView).setImageResource(R.drawable.casino_road_bo_1);
                                    } else {
                                        if (key.equals("china2")) {
                                            ((ImageView) imageView).setImageResource(R.drawable.casino_road_bo_2);
                                        } else {
                                            if (!key.equals("china3")) {
                                            } else {
                                                ((ImageView) imageView).setImageResource(R.drawable.casino_road_bo_3);
                                            }
                                        }
                                    }
                                }
                            } else {
                                ((ImageView) imageView).setImageResource(defaultImageRes);
                            }
                        }
                        rowView.addView(((View) imageView));
                    }
                    patternLineView.addView(rowView);
                }
                container.addView(patternLineView);
                return;
            default:
                // Same construction for the even/odd list, with E in the role of S and O in the
                // role of B.
                ParityPatternViewHolder parityPatternViewHolder = (ParityPatternViewHolder) object;
                parityPatternViewHolder.container.removeAllViews();
                Map map2 = (Map) this.items.get(position);
                LinearLayout container2 = parityPatternViewHolder.container;
                LinearLayout patternLineView2 = new LinearLayout(container2.getContext());
                patternLineView2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                patternLineView2.setOrientation(1);
                for (String key2 : (Set<String>) map2.keySet()) {
                    LinearLayout rowView2 = new LinearLayout(container2.getContext());
                    rowView2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    rowView2.setOrientation(0);
                    for (Object symbol2 : ((List) map2.get(key2))) {
                        imageView = new ImageView(container2.getContext());
                        iconSizeDp = 20;
                        int size2 = (int) TypedValue.applyDimension(1, iconSizeDp, container2.getContext().getResources().getDisplayMetrics());
                        ((ImageView) imageView).setLayoutParams(new ViewGroup.LayoutParams(size2, ((int) TypedValue.applyDimension(1, iconSizeDp, container2.getContext().getResources().getDisplayMetrics()))));
                        if (((String) symbol2).equals("E")) {

                            if (key2.equals("aone")) {
                                ((ImageView) imageView).setImageResource(primaryImageRes);
                            } else {
                                if (key2.equals("china1")) {
                                    ((ImageView) imageView).setImageResource(R.drawable.casino_dot_se_1);
                                } else {
                                    if (key2.equals("china2")) {
                                        ((ImageView) imageView).setImageResource(R.drawable.casino_dot_se_2);
                                    } else {
                                        if (!key2.equals("china3")) {
                                        } else {
                                            ((ImageView) imageView).setImageResource(R.drawable.casino_dot_se_3);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (((String) symbol2).equals("O")) {

                                if (key2.equals("aone")) {
                                    ((ImageView) imageView).setImageResource(secondaryImageRes);
                                } else {
                                    if (key2.equals("china1")) {
                                        ((ImageView) imageView).setImageResource(R.drawable.casino_road_bo_1);
                                    } else {
                                        if (key2.equals("china2")) {
                                            ((ImageView) imageView).setImageResource(R.drawable.casino_road_bo_2);
                                        } else {
                                            if (!key2.equals("china3")) {
                                            } else {
                                                ((ImageView) imageView).setImageResource(R.drawable.casino_road_bo_3);
                                            }
                                        }
                                    }
                                }
                            } else {
                                ((ImageView) imageView).setImageResource(defaultImageRes);
                            }
                        }
                        rowView2.addView(((View) imageView));
                    }
                    patternLineView2.addView(rowView2);
                }
                container2.addView(patternLineView2);
                return;

        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both kinds inflate casino_pattern_item without attaching it, because the RecyclerView
        // adds the item view itself. Only the holder class differs.
        switch (this.kind) {
            case 0:
                return new PatternViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.casino_pattern_item, parent, false));
            default:
                return new ParityPatternViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.casino_pattern_item, parent, false));

        }
    }

    /**
     * Items start as null, so the list shows nothing until a caller assigns items.
     */
    public PatternAdapter(int kind) {
        super();
        this.kind = kind;
    }
}
