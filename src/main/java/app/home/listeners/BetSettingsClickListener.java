/*
 * Stores the betting unit and start position from a settings dialog in the current game's JSON
 * setting string, then saves that string to the database. When the confirm button is clicked,
 * non-blank input text becomes "betting_unit", and the checked radio button sets "start_position"
 * to 7, 13 or 19. Each value is merged into the JSON already held in game.bettingConfig, so other
 * keys stay. The merged string goes to the row keyed by game.endTime, and the fragment then
 * redraws its charts.
 */
package app.home.listeners;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;

import app.betting.model.BetSlip;
import app.casino.CasinoDatabaseHelper;
import app.belsator.data.DataWrapper;

import com.galnerex.belsator.predictor.ui.home.TableFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog confirm handler that saves the betting unit and start position into the game's JSON
 * setting string, then writes that string to belsator_table_game.
 */
public final class BetSettingsClickListener implements DialogInterface.OnClickListener
{
    public final RadioButton nineteenButton;
    public final RadioButton thirteenButton;
    public final RadioButton sevenButton;
    public final EditText input;
    public final TableFragment fragment;

    public BetSettingsClickListener(final TableFragment fragment, final EditText input, final RadioButton sevenButton, final RadioButton thirteenButton, final RadioButton nineteenButton)
    {
        this.fragment = fragment;
        this.input = input;
        this.sevenButton = sevenButton;
        this.thirteenButton = thirteenButton;
        this.nineteenButton = nineteenButton;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        String unitStr = input.getText().toString();
        // Stays 7 when none of the three radio buttons is checked.
        int startPosition = 7;
        if (null != unitStr && unitStr.trim().length() > 0) {
            BetSlip game = fragment.currentGame;
            // Only commas are stripped, so "1,000" is stored as the string "1000". The value is
            // not parsed as a number.
            String bettingUnit = unitStr.replaceAll(",", "");
            try {
                JSONObject settings;
                // Parsing the existing string keeps any other keys. If parsing or put throws
                // JSONException, bettingConfig is left as it was and no error is shown.
                if (game.bettingConfig != null && game.bettingConfig.trim().length() != 0) {
                    settings = new JSONObject(game.bettingConfig);
                } else {
                    settings = new JSONObject();
                }
                settings.put("betting_unit", bettingUnit);
                game.bettingConfig = settings.toString();
            } catch (JSONException ignored) {
            }
        }
        // The buttons are checked in the order 7, 13, 19, and the first checked one wins.
        if (true == this.sevenButton.isChecked()) {
            startPosition = 7;
        } else if (true == this.thirteenButton.isChecked()) {
            startPosition = 13;
        } else if (true == this.nineteenButton.isChecked()) {
            startPosition = 19;
        }
        // Reads bettingConfig again after the first block, so the start position is merged onto
        // the string that already holds the new unit.
        BetSlip game = fragment.currentGame;
        try {
            JSONObject settings;
            if (game.bettingConfig != null && game.bettingConfig.trim().length() != 0) {
                settings = new JSONObject(game.bettingConfig);
            } else {
                settings = new JSONObject();
            }
            settings.put("start_position", startPosition);
            game.bettingConfig = settings.toString();
        } catch (JSONException ignored) {
        }
        //update the database
        DataWrapper dataWrapper = DataWrapper.getInstance();
        game = fragment.currentGame;
        ContentValues values = new ContentValues();
        // The row is matched on game.endTime, which DialogActionListener sets to the id returned
        // when the game row is inserted.
        values.put("setting", game.bettingConfig);
        ((CasinoDatabaseHelper) dataWrapper.payload).getWritableDatabase().update("belsator_table_game", values, "_id = " + game.endTime, null);

        // Redraws only after both keys are merged and the row is updated.
        fragment.renderCharts();
    }
}
