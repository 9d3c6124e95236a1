/*
 * Shared base for casino screens: it takes the host activity's title view, three spinners, drawer
 * and data wrapper, and builds a table of betting records from two parallel string-array
 * resources. onCreate fills the table before any view exists. onViewCreated then calls bindViews,
 * which copies the activity's references on the first call only. Subclasses read all of these
 * through public fields.
 */
package app.billing;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import app.casino.AlertFragment;
import app.belsator.data.DataWrapper;
import app.betting.BettingRecord;

import com.galnerex.belsator.predictor2.MainActivity;
import com.galnerex.belsator.predictor2.R;

import java.util.TreeMap;

public class BaseCasinoFragment extends AlertFragment {
    /**
     * Keys are positions 0 to n-1 in the resource arrays, so a caller's index selects the record
     * at that position.
     */
    public final TreeMap<Integer, BettingRecord> locations = new TreeMap<>();
    public Spinner firstSpinner;
    public Spinner secondSpinner;
    public Spinner thirdSpinner;
    public DataWrapper dbHelper;
    public TextView titleView;
    public DrawerLayout drawerLayout;

    @Override
    public void onViewCreated(@NonNull View view, Bundle cacheState) {
        bindViews();
    }

    public final void bindViews() {
        // A non-null firstSpinner marks the fields as already bound, so later calls return without
        // copying again.
        if (null != firstSpinner) {
            return;
        }

        // requireActivity throws if the fragment is not attached, and the cast fails unless the
        // host is a MainActivity.
        MainActivity activity = (MainActivity) requireActivity();
        titleView = activity.titleView;
        firstSpinner = activity.firstSpinner;
        secondSpinner = activity.secondSpinner;
        thirdSpinner = activity.thirdSpinner;
        drawerLayout = activity.drawerLayout;
        dbHelper = activity.dataWrapper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String[] timestamp = getResources().getStringArray(R.array.test_locations);
        String[] location = getResources().getStringArray(R.array.test_locations2);

        // The loop runs over the second array, so the first array needs at least as many entries
        // or indexing throws; Long.valueOf throws on non-numeric text. For example, entries "5"
        // and "North" become record 0 with timestamp 5 and status "North".
        for (int i = 0; i < location.length; i++) {
            BettingRecord bettingRecord = new BettingRecord();
            bettingRecord.timestamp = Long.valueOf(timestamp[i]);
            bettingRecord.status = location[i];

            locations.put(i, bettingRecord);
        }
    }
}
