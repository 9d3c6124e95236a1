/*
 * Builds Android view trees that draw dice results as images inside a fragment. The constructor
 * fills a key-to-drawable map and a few drawable fields. buildHandRow turns a list of DiceResult
 * items into a horizontal row of vertical image columns. buildBoardLayout first packs runs of
 * results into a grid of six-row columns, then draws each cell according to a mode. Both methods
 * call requireContext, so the fragment must be attached, and every size is given in dp and
 * converted to pixels.
 */
package app.domino;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import app.betting.DiceResult;

import app.billing.BaseCasinoFragment;

import com.galnerex.belsator.predictor2.R;

public class DominoRenderer extends BaseCasinoFragment {

    /**
     * Drawable IDs that buildBoardLayout draws for the codes "B", "S", "O" and "E", and for any
     * other code. They start at zero and are set in the constructor.
     */
    public int blankResId = 0;
    public int skipResId = 0;
    public int openResId = 0;
    public int endResId = 0;
    public int unknownResId = 0;
    /**
     * Raw map from a string key to a boxed drawable ID. The keys are single-letter codes, "dice"
     * plus a face value, and "no" plus a sum with an optional "t". buildHandRow reads every image
     * from it.
     */
    public final TreeMap resIdMap = new TreeMap();

    public DominoRenderer() {
        {
            // The fields are set before the map is filled because the "B", "S", "O" and "E"
            // entries read these fields. Filling the map first would store zero for those keys.
            this.blankResId = R.drawable.table_big;
            this.skipResId = R.drawable.table_small;
            this.openResId = R.drawable.table_odd;
            this.endResId = R.drawable.table_even;
            // unknownResId uses the same drawable as key "T", so on the board "T" and any other
            // unmatched code look alike.
            this.unknownResId = R.drawable.table_triple;
            this.resIdMap.put("T", R.drawable.table_triple);
            this.resIdMap.put("B", this.blankResId);
            this.resIdMap.put("S", this.skipResId);
            this.resIdMap.put("O", this.openResId);
            this.resIdMap.put("E", this.endResId);
            this.resIdMap.put("dice1", R.drawable.table_dice1);
            this.resIdMap.put("dice2", R.drawable.table_dice2);
            this.resIdMap.put("dice3", R.drawable.table_dice3);
            this.resIdMap.put("dice4", R.drawable.table_dice4);
            this.resIdMap.put("dice5", R.drawable.table_dice5);
            this.resIdMap.put("dice6", R.drawable.table_dice6);
            this.resIdMap.put("no3t", R.drawable.table_no3t);
            this.resIdMap.put("no4", R.drawable.table_no4);
            this.resIdMap.put("no5", R.drawable.table_no5);
            this.resIdMap.put("no6", R.drawable.table_no6);
            this.resIdMap.put("no6t", R.drawable.table_no6t);
            this.resIdMap.put("no7", R.drawable.table_no7);
            this.resIdMap.put("no8", R.drawable.table_no8);
            this.resIdMap.put("no9", R.drawable.table_no9);
            this.resIdMap.put("no9t", R.drawable.table_no9t);
            this.resIdMap.put("no10", R.drawable.table_no10);
            this.resIdMap.put("no11", R.drawable.table_no11);
            this.resIdMap.put("no12", R.drawable.table_no12);
            this.resIdMap.put("no12t", R.drawable.table_no12t);
            this.resIdMap.put("no13", R.drawable.table_no13);
            this.resIdMap.put("no14", R.drawable.table_no14);
            this.resIdMap.put("no15", R.drawable.table_no15);
            this.resIdMap.put("no15t", R.drawable.table_no15t);
            this.resIdMap.put("no16", R.drawable.table_no16);
            this.resIdMap.put("no17", R.drawable.table_no17);
            this.resIdMap.put("no18t", R.drawable.table_no18t);
        }
    }

    /**
     * Returns a horizontal row with one vertical column per DiceResult: a sum image, three die
     * images and two code images, from top to bottom. A null or empty list yields an empty
     * wrap-content row rather than null, so a caller can always add the result to a parent.
     */
    public final LinearLayout buildHandRow(List list) {
        LinearLayout row;
        if(list != null && list.size() != 0) {
            row = new LinearLayout(this.requireContext());
            // -2 is WRAP_CONTENT for both sides, so the row is as wide as its columns. Orientation
            // 0 is horizontal and 1 is vertical.
            ViewGroup.LayoutParams rowParams = new LinearLayout.LayoutParams(-2, -2);
            row.setLayoutParams(rowParams);
            row.setOrientation(0);
            for(Object item: list) {
                LinearLayout column = new LinearLayout(this.requireContext());
                ViewGroup.LayoutParams columnParams = new LinearLayout.LayoutParams(-2, -2);
                column.setLayoutParams(columnParams);
                column.setOrientation(1);
                String sumText = ((DiceResult)item).sum;
                if(((DiceResult)item).getSizeCode().equals("T")) {
                    // triples use their own "t"-suffixed number image
                    sumText = sumText.concat("t");
                }
                ImageView sumView = new ImageView(this.requireContext());
                float sumSize = 22.0f;
                // Unit 1 is dp. 22 dp becomes 44 px at a density of 2.0 and 33 px at 1.5, and the
                // cast to int drops any fraction.
                float sumWidth = TypedValue.applyDimension(1, sumSize, this.requireContext().getResources().getDisplayMetrics());
                float sumHeight = TypedValue.applyDimension(1, sumSize, this.requireContext().getResources().getDisplayMetrics());
                ViewGroup.LayoutParams sumParams = new ViewGroup.LayoutParams(((int)sumWidth), ((int)sumHeight));
                sumView.setLayoutParams(sumParams);
                // Example keys: sum "9" with size code "T" gives "no9t", and sum "7" with any
                // other size code gives "no7".
                String sumKey = "no" + sumText;
                sumView.setImageResource(((int)(((Integer)this.resIdMap.get(sumKey)))));
                column.addView(sumView);
                ImageView firstDieView = new ImageView(this.requireContext());
                // Die images are 25 dp square, a little larger than the 22 dp sum image and the 20
                // dp code images.
                float dieSize = 25.0f;
                float firstDieWidth = TypedValue.applyDimension(1, dieSize, this.requireContext().getResources().getDisplayMetrics());
                float firstDieHeight = TypedValue.applyDimension(1, dieSize, this.requireContext().getResources().getDisplayMetrics());
                ViewGroup.LayoutParams firstDieParams = new ViewGroup.LayoutParams(((int)firstDieWidth), ((int)firstDieHeight));
                firstDieView.setLayoutParams(firstDieParams);
                // The key is "dice" plus the face value, so a first die of 4 maps to "dice4". The
                // same pattern serves all three dice.
                firstDieView.setImageResource(((int)(((Integer)this.resIdMap.get("dice" + ((DiceResult)item).dice1)))));
                column.addView(firstDieView);
                ImageView secondDieView = new ImageView(this.requireContext());
                float secondDieWidth = TypedValue.applyDimension(1, dieSize, this.requireContext().getResources().getDisplayMetrics());
                float secondDieHeight = TypedValue.applyDimension(1, dieSize, this.requireContext().getResources().getDisplayMetrics());
                ViewGroup.LayoutParams secondDieParams = new ViewGroup.LayoutParams(((int)secondDieWidth), ((int)secondDieHeight));
                secondDieView.setLayoutParams(secondDieParams);
                secondDieView.setImageResource(((int)(((Integer)this.resIdMap.get("dice" + ((DiceResult)item).dice2)))));
                column.addView(secondDieView);
                ImageView thirdDieView = new ImageView(this.requireContext());
                float thirdDieWidth = TypedValue.applyDimension(1, dieSize, this.requireContext().getResources().getDisplayMetrics());
                float thirdDieHeight = TypedValue.applyDimension(1, dieSize, this.requireContext().getResources().getDisplayMetrics());
                ViewGroup.LayoutParams thirdDieParams = new ViewGroup.LayoutParams(((int)thirdDieWidth), ((int)thirdDieHeight));
                thirdDieView.setLayoutParams(thirdDieParams);
                thirdDieView.setImageResource(((int)(((Integer)this.resIdMap.get("dice" + ((DiceResult)item).dice3)))));
                column.addView(thirdDieView);
                ImageView sizeView = new ImageView(this.requireContext());
                float codeSize = 20.0f;
                float sizeWidth = TypedValue.applyDimension(1, codeSize, this.requireContext().getResources().getDisplayMetrics());
                float sizeHeight = TypedValue.applyDimension(1, codeSize, this.requireContext().getResources().getDisplayMetrics());
                ViewGroup.LayoutParams sizeParams = new ViewGroup.LayoutParams(((int)sizeWidth), ((int)sizeHeight));
                sizeView.setLayoutParams(sizeParams);
                // The size code and the parity code are used directly as map keys, the same
                // single-letter keys the constructor stores.
                sizeView.setImageResource(((int)(((Integer)this.resIdMap.get(((DiceResult)item).getSizeCode())))));
                column.addView(sizeView);
                ImageView parityView = new ImageView(this.requireContext());
                float parityWidth = TypedValue.applyDimension(1, codeSize, this.requireContext().getResources().getDisplayMetrics());
                float parityHeight = TypedValue.applyDimension(1, codeSize, this.requireContext().getResources().getDisplayMetrics());
                ViewGroup.LayoutParams parityParams = new ViewGroup.LayoutParams(((int)parityWidth), ((int)parityHeight));
                parityView.setLayoutParams(parityParams);
                parityView.setImageResource(((int)(((Integer)this.resIdMap.get(((DiceResult)item).getParityCode())))));
                column.addView(parityView);
                row.addView(column);
            }
            return row;
        }
        row = new LinearLayout(this.requireContext());
        ViewGroup.LayoutParams emptyParams = new LinearLayout.LayoutParams(-2, -2);
        row.setLayoutParams(emptyParams);
        row.setOrientation(0);
        return row;
    }

    /**
     * Returns a horizontal board of six-row columns built from groups, a list of runs of
     * DiceResult. Placement fills a grid first, then each grid cell becomes either an image or an
     * empty 20 dp spacer. Mode "B" draws size codes and any other mode draws parity codes.
     */
    public final LinearLayout buildBoardLayout(String mode, ArrayList groups) {
        // Returns an empty row when there are no groups or just one empty group. Several groups go
        // on to placement even if all of them are empty.
        if(groups.size() == 0 || groups.size() == 1 && ((List)groups.get(0)).size() == 0) {
            LinearLayout emptyLayout = new LinearLayout(this.requireContext());
            ViewGroup.LayoutParams emptyParams = new LinearLayout.LayoutParams(-2, -2);
            emptyLayout.setLayoutParams(emptyParams);
            emptyLayout.setOrientation(0);
            return emptyLayout;
        }
        // Lays each run of results into columns of six; overflow bends to the following columns.
        ArrayList columns = new ArrayList();
        // Run i starts in column i. Results go down that column while the rows are free and below
        // six, then the run turns right along the last row it reached and never goes back down.
        // Example with an empty grid and a run of eight: items 0-5 fill rows 0-5 of column 0, so
        // lastRow is 5. Item 6 then goes to column 6-5+0=1, row 5, and item 7 to column 2, row 5.
        for(int i = 0; i < groups.size(); ++i) {
            boolean placingDown = true;
            int column = i;
            int lastRow = 0;
            List group = (List)groups.get(i);
            // Earlier runs may have bent into later columns, so a column is added only when the
            // list ends exactly at index i.
            if(columns.size() == i) {
                // Arrays.asList gives a fixed-size list that allows set but not add, so each
                // column holds exactly six rows.
                columns.add(Arrays.asList(new DiceResult[]{null, null, null, null, null, null}));
            }
            for(int j = 0; j < group.size(); ++j) {
                // The run turns when it is past row 5, when the cell below is taken, or once it
                // has already turned.
                if(j >= 6 || ((List)columns.get(column)).get(j) != null || !placingDown) {
                    // If the run's first cell is already taken, the run moves to the first column
                    // from here rightward whose top cell is free. If there is none, column stays
                    // the same and the item is placed only if that top cell is empty.
                    if(j == 0) {
                        for(int candidate = column; candidate < columns.size(); ++candidate) {
                            if(((DiceResult)((List)columns.get(candidate)).get(0)) == null) {
                                column = candidate;
                                break;
                            }
                        }
                    }
                    // The target column is j - lastRow + column, one step right per item after the
                    // turn. One column is appended when the target is exactly one past the end.
                    if(columns.size() == j - lastRow + column) {
                        columns.add(Arrays.asList(new DiceResult[]{null, null, null, null, null, null}));
                    }
                    // An occupied target cell is left as it is, and that result does not appear on
                    // the board.
                    if(((DiceResult)((List)columns.get(j - lastRow + column)).get(lastRow)) == null) {
                        ((List)columns.get(j - lastRow + column)).set(lastRow, group.get(j));
                    }
                    placingDown = false;
                }
                else {
                    ((List)columns.get(column)).set(j, ((DiceResult)group.get(j)));
                    // Records the deepest row reached going down. The turn then travels along this
                    // row.
                    lastRow = j;
                }
            }
        }
        LinearLayout board = new LinearLayout(this.requireContext());
        ViewGroup.LayoutParams boardParams = new LinearLayout.LayoutParams(-2, -2);
        board.setLayoutParams(boardParams);
        board.setOrientation(0);
        for(Object columnItem: columns) {
            List cells = (List)columnItem;
            if(cells == null) {
                continue;
            }
            LinearLayout columnLayout = new LinearLayout(this.requireContext());
            ViewGroup.LayoutParams columnParams = new LinearLayout.LayoutParams(-2, -2);
            columnLayout.setLayoutParams(columnParams);
            columnLayout.setOrientation(1);
            for(Object cell: cells) {
                if(((DiceResult)cell) == null) {
                    // Empty cells get a 20 dp spacer that matches the 20 dp cell images, so every
                    // column is six cells high and rows line up across columns.
                    View spacer = new FrameLayout(this.requireContext());
                    float spacerSize = 20.0f;
                    float spacerWidth = TypedValue.applyDimension(1, spacerSize, this.requireContext().getResources().getDisplayMetrics());
                    float spacerHeight = TypedValue.applyDimension(1, spacerSize, this.requireContext().getResources().getDisplayMetrics());
                    ViewGroup.LayoutParams spacerParams = new FrameLayout.LayoutParams(((int)spacerWidth), ((int)spacerHeight));
                    spacer.setLayoutParams(spacerParams);
                    columnLayout.addView(spacer);
                }
                else {
                    // Mode "B" reads each result's size code, and any other mode reads its parity
                    // code.
                    String code = mode.equals("B") ? ((DiceResult)cell).getSizeCode() : ((DiceResult)cell).getParityCode();
                    ImageView cellView = new ImageView(this.requireContext());
                    float cellSize = 20.0f;
                    float cellWidth = TypedValue.applyDimension(1, cellSize, this.requireContext().getResources().getDisplayMetrics());
                    float cellHeight = TypedValue.applyDimension(1, cellSize, this.requireContext().getResources().getDisplayMetrics());
                    ViewGroup.LayoutParams cellParams = new ViewGroup.LayoutParams(((int)cellWidth), ((int)cellHeight));
                    cellView.setLayoutParams(cellParams);
                    // In mode "B" only codes "B" and "S" have their own images; in other modes
                    // only "O" and "E" do. Every other code, such as "T", shows unknownResId.
                    if(mode.equals("B")) {
                        if(code.equals("B")) {
                            cellView.setImageResource(this.blankResId);
                        }
                        else if(code.equals("S")) {
                            cellView.setImageResource(this.skipResId);
                        }
                        else {
                            cellView.setImageResource(this.unknownResId);
                        }
                    }
                    else if(code.equals("O")) {
                        cellView.setImageResource(this.openResId);
                    }
                    else if(code.equals("E")) {
                        cellView.setImageResource(this.endResId);
                    }
                    else {
                        cellView.setImageResource(this.unknownResId);
                    }
                    columnLayout.addView(cellView);
                }
            }
            // Columns are added left to right in grid order, so grid column i becomes the board's
            // i-th child.
            board.addView(columnLayout);
        }
        return board;
    }
}
