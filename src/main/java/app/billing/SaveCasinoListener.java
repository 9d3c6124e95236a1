/*
 * Dialog button handler that saves the typed casino name as a new row in the "casino" table. The
 * row takes its location from the betting record that index selects in the fragment's locations.
 * After a successful insert the fragment's list is reloaded for that location and shown in place
 * of the empty view.
 */
package app.billing;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.table.EditTextDialogBinding;
import app.belsator.data.DataWrapper;
import app.casino.CasinoDatabaseHelper;
import prefs.AppPrefs;

import com.galnerex.belsator.predictor2.R;

public final class SaveCasinoListener implements DialogInterface.OnClickListener {
    public final PredictionFragment fragment;
    /**
     * Must be a key in fragment.locations; otherwise get returns null and reading its fields
     * throws.
     */
    public final int index;
    public final EditTextDialogBinding binding;

    public SaveCasinoListener(PredictionFragment fragment, EditTextDialogBinding binding, int index) {
        this.fragment = fragment;
        this.binding = binding;
        this.index = index;
    }
    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        final EditText txtCasino = (EditText) binding.input;
        String casinoStr = txtCasino.getText().toString();

        // Blank or whitespace-only input shows a toast and nothing is saved.
        if (casinoStr == null || casinoStr.trim().length() == 0) {
            Toast.makeText(fragment.getContext(), R.string.text_has_empty, Toast.LENGTH_SHORT).show();
        }
        else {
            new Long(-100L);
            String date = AppPrefs.now();
            Long locationId = this.fragment.locations.get(this.index).timestamp;
            String location = this.fragment.locations.get(this.index).status;

            DataWrapper dbHelper = this.fragment.dbHelper;
            ContentValues values = new ContentValues();
            values.put("name", casinoStr);
            values.put("location_id", locationId);
            values.put("location_name", location);
            values.put("input_date", date);
            values.put("send_result", "N");
            // SQLiteDatabase.insert returns the new row ID, or -1 on failure, so only a positive
            // result counts as saved.
            long result = ((CasinoDatabaseHelper) dbHelper.payload).getWritableDatabase().insert("casino", null, values);
            if (result > 0) {
                txtCasino.setText("");
                // The list is reloaded with the same timestamp that was stored as location_id, so
                // the new row appears in it.
                this.fragment.adapter.items = this.fragment.dbHelper.queryCasinosByLocation(this.fragment.locations.get(this.index).timestamp);
                this.fragment.adapter.notifyDataSetChanged();

                // At least one row now exists, so the empty view gives way to the list.
                this.fragment.binding.emptyView.setVisibility(View.GONE);
                this.fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
