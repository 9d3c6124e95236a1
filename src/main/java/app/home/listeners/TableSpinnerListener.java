/*
 * One selection listener serves three screens. kind picks both the branch and the cast applied to
 * host, so a kind paired with the wrong host type throws ClassCastException. Each branch records
 * the choice on its screen (an index, a table id and position, or a saved preference) and then
 * tells that screen to refresh.
 */
package app.home.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.billing.PredictionFragment;

import com.galnerex.belsator.predictor.ui.home.AnalysisFragment;
import com.galnerex.belsator.predictor.ui.home.TableFragment;

import prefs.AppPrefs;

/**
 * Spinner choice, by kind: 0 a game on the analysis screen, 1 a table on the table screen, any
 * other value a location on the home screen.
 */
public final class TableSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object host;

    public TableSpinnerListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                AnalysisFragment fragment = (AnalysisFragment) host;
                // Entry 0 is the placeholder, so entry k + 1 is records[k] and the placeholder gives -1.
                fragment.selectedIndex = position - 1;
                fragment.showSelectedRecord();
                break;
            }
            case 1: {
                TableFragment fragment = (TableFragment) host;
                // id is the table row's _id from the spinner's cursor.
                fragment.tableId = id;
                fragment.spinnerPosition = position;
                fragment.loadLastGame();
                break;
            }
            default: {
                // The position is saved as text, so 2 is stored as "2", before the list is
                // rebuilt.
                AppPrefs.putString("selected_location_position", String.valueOf(position));
                ((PredictionFragment) host).updateList();
                break;
            }
        }
    }

    /**
     * An emptied selection changes nothing, so each screen keeps its last choice.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
