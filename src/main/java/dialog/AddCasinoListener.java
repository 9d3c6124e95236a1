/*
 * Handles the OK button of the add-casino dialog. It reads the typed name and rejects blank input
 * with a toast. Otherwise it inserts a casino row tied to the location at the stored list
 * position, then asks the fragment to reload its casino list. Position is only resolved at click
 * time, so the fragment's location list must still hold that index when OK is pressed.
 */
package dialog;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.betting.BettingRecord;
import app.casino.CasinoDatabaseHelper;

import com.galnerex.belsator.predictor.ui.home.HomeFragment;
import com.galnerex.belsator.predictor2.R;

import prefs.AppPrefs;

/**
 * OK button of the add dialog: saves the entered name as a casino of the location at position,
 * then reloads the list.
 */
public final class AddCasinoListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final View dialogView;
    public final int position;

    public AddCasinoListener(HomeFragment fragment, View dialogView, int position) {
        this.fragment = fragment;
        this.dialogView = dialogView;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = ((EditText) dialogView.findViewById(R.id.editTextName)).getText().toString();
        // trim() is used only to test for blank input; the untrimmed text is what gets stored, so
        // " A " keeps its spaces.
        if (name.trim().length() == 0) {
            Toast.makeText(fragment.getContext(), R.string.text_has_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Looked up when OK is pressed, not when the dialog was built, so position must still be
        // valid in fragment.locations at that moment.
        BettingRecord location = fragment.locations.get(position);
        ContentValues values = new ContentValues();
        values.put("name", name);
        // The location's timestamp and status carry its id and name into location_id and
        // location_name; DataWrapperTest reads them back the same way.
        values.put("location_id", location.timestamp);
        values.put("location_name", location.status);
        values.put("input_date", AppPrefs.now());
        // New rows start as "N", which keeps them in queryPendingCasinos until markCasinoSent
        // clears them.
        values.put("send_result", "N");
        ((CasinoDatabaseHelper) fragment.casinoRepository.payload).getWritableDatabase().insert("casino", null, values);
        // The reload comes after the insert so the new casino appears in the list.
        fragment.refreshCasinoList();
    }
}
