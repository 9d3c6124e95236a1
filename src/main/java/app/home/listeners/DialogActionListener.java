/*
 * Handles dialog button clicks, with the action code choosing the behaviour and the type the
 * target is cast to. Action 0 deletes the latest round of the current game from
 * belsator_table_number. On success it also drops that round from memory and refreshes the
 * display. Action 1 starts a new game: it inserts a fresh BetSlip, keeps the returned row id, and
 * reloads. Any other code records the clicked index on a ListChoiceDialogFragment and dismisses
 * the dialog.
 */
package app.home.listeners;

import android.content.DialogInterface;

import app.betting.DiceResult;
import app.betting.model.BetSlip;
import app.casino.CasinoDatabaseHelper;
import app.belsator.data.DataWrapper;

import com.galnerex.belsator.predictor.ui.home.TableFragment;
import com.galnerex.belsator.predictor2.R;

import fragment.FragmentHost;

import preferences.ListChoiceDialogFragment;

import prefs.AppPrefs;

public final class DialogActionListener implements DialogInterface.OnClickListener
{
    public final FragmentHost target;
    public final int action;

    public DialogActionListener(final int action, final FragmentHost target)
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (this.action) {
            case 0:
                final TableFragment fragment = (TableFragment) target;
                // With no game or no round there is nothing to delete, and the message below shows.
                final BetSlip game = fragment.currentGame;
                // The last element of bets is taken as the latest round.
                final DiceResult lastBet = game == null || game.bets.isEmpty() ? null : (DiceResult) game.bets.get(game.bets.size() - 1);
                final DataWrapper dataWrapper = fragment.gameRepository;
                // Short-circuits, so the database is not touched when there is no round. A delete
                // count of 0 means no row matched, and memory is then left unchanged.
                if (lastBet == null || ((CasinoDatabaseHelper) dataWrapper.payload).getWritableDatabase().delete("belsator_table_number", "_id = " + lastBet.matchId, null) <= 0) {
                    fragment.showMessage(fragment.getString(R.string.table_delete_failed));
                } else {
                    // Removed from memory only after the row delete succeeded, which keeps the
                    // list and the table in step.
                    fragment.currentGame.bets.remove(lastBet);
                    fragment.clearDisplay();
                    fragment.updateDisplay();
                }
                break;
            case 1:
                final TableFragment fragment0 = (TableFragment) target;
                fragment0.clearDisplay();
                fragment0.currentGame = new BetSlip();
                fragment0.currentGame.timestamp = AppPrefs.now();
                fragment0.currentGame.startTime = fragment0.tableId;
                long _id = fragment0.gameRepository.insertTableGame(fragment0.currentGame);
                // If the insert returns 0 or less, endTime keeps the value the new BetSlip started
                // with. Later updates keyed on endTime then use that value.
                if (_id > 0) {
                    fragment0.currentGame.endTime = _id;
                }
                fragment0.loadLastGame();
                break;

            default:
                ListChoiceDialogFragment picker = (ListChoiceDialogFragment) target;
                // For a list dialog, which is the position of the clicked item.
                picker.selectedIndex = which;
                picker.clickedButton = -1;
                dialog.dismiss();
                break;
        }
    }
}
