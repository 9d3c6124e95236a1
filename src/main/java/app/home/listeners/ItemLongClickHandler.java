/*
 * Responds to long presses in four places, chosen by the kind given at construction. Kind 0 opens
 * the betting settings dialog on the table screen, first making sure a current game exists. Kinds
 * 1 and 2 ask for confirmation before running a clear task for a pattern row; they differ only in
 * the view holder type and the task code. Any other kind confirms deletion of the table shown in a
 * list row. Confirmed actions run in the listeners handed to the dialogs, not here. onLongClick
 * always returns false, so the press is not reported as consumed.
 */
package app.home.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.betting.BettingRecord;
import app.betting.NumberInputWatcher;
import app.betting.model.BetSlip;
import app.betting.tasks.BackgroundTask;
import app.betting.tasks.InitTask;
import app.betting.tasks.ParityPatternViewHolder;
import app.betting.tasks.PatternViewHolder;
import app.billing.ListAdapter;
import app.billing.LocationViewHolder;
import app.billing.PredictionFragment;
import app.belsator.data.DataWrapper;
import prefs.AppPrefs;
import app.table.DeleteTableTask;
import presenter.TablePresenter;
import app.compat.CompatUtils;

import com.galnerex.belsator.predictor.R;
import com.galnerex.belsator.predictor.ui.home.TableFragment;

import java.util.List;

import org.json.JSONObject;

public final class ItemLongClickHandler implements View.OnLongClickListener {

    public final int kind;

    /**
     * Must match kind: a TableFragment for 0, a PatternViewHolder for 1, a ParityPatternViewHolder
     * for 2, and a LocationViewHolder otherwise.
     */
    public final Object target;

    public ItemLongClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                TableFragment tableFragment = (TableFragment) target;
                // A game is created when there is none or its endTime is null. endTime receives
                // the inserted row id and startTime the table id. currentGame is replaced only
                // when the insert returns a positive id; with no game to fall back on, a failed
                // insert ends the long-press there.
                if (tableFragment.currentGame == null || tableFragment.currentGame.endTime == null) {
                    BetSlip newGame = new BetSlip();
                    newGame.timestamp = AppPrefs.now();
                    newGame.startTime = tableFragment.tableId;
                    DataWrapper gameRepository = tableFragment.gameRepository;
                    long db = gameRepository.insertTableGame(newGame);
                    if (db > 0) {
                        newGame.endTime = db;
                        tableFragment.currentGame = newGame;
                    } else if (tableFragment.currentGame == null) {
                        return false;
                    }
                    String dateTime = AppPrefs.formatDate(tableFragment.currentGame.timestamp, "- HH:mm:ss");
                    tableFragment.binding.timeText.setText(dateTime);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(tableFragment.requireContext());
                LayoutInflater inflater = LayoutInflater.from(tableFragment.requireContext());
                View dlgSettings = (View) inflater.inflate(R.layout.dialog_tab_setting, null);
                builder.setView(dlgSettings);
                CheckBox chkCommission = (CheckBox) dlgSettings.findViewById(R.id.chkCommission);
                EditText txtUnit = (EditText) dlgSettings.findViewById(R.id.txtUnit);
                // currentGame is set by this point. A betting unit of 1 or less leaves the unit
                // field blank rather than showing "1".
                int nUnit = tableFragment.currentGame.getBettingUnit();
                if (nUnit > 1) {
                    txtUnit.setText(Integer.toString(nUnit));
                }
                // The watcher is enabled and bound to the unit field before it is attached, so it
                // is active from the first keystroke.
                NumberInputWatcher amountWatcher = new NumberInputWatcher();
                amountWatcher.enabled = true;
                amountWatcher.input = txtUnit;
                txtUnit.addTextChangedListener(amountWatcher);
                // Commission defaults to on. A missing config, a missing or non-string
                // "commission" key, or malformed JSON all fall back to "Y", and only an explicit
                // "N" clears the box. For example, {"commission":"N"} unchecks it and {} leaves it
                // checked.
                boolean bChecked = true;
                if (tableFragment.currentGame != null) {
                    String strConfig = "Y";
                    if (tableFragment.currentGame.bettingConfig != null) {
                        try {
                            JSONObject config = new JSONObject(tableFragment.currentGame.bettingConfig);
                            strConfig = (String) config.get("commission");
                        } catch (Exception e0) {
                            strConfig = "Y";
                        }
                    }
                    bChecked = !strConfig.equals("N");
                }
                chkCommission.setChecked(bChecked);
                RadioButton option0 = (RadioButton) dlgSettings.findViewById(R.id.optPosition0);
                RadioButton option1 = (RadioButton) dlgSettings.findViewById(R.id.optPosition1);
                RadioButton option2 = (RadioButton) dlgSettings.findViewById(R.id.optPosition2);
                // Stored start_position values 7, 13 and 19 map to the three radio buttons, with 7
                // used when the config is absent or unreadable. Any other stored number checks
                // none of them, so all three stay as inflated.
                int position = 7;
                if (tableFragment.currentGame.bettingConfig != null) {
                    try {
                        JSONObject config = new JSONObject(tableFragment.currentGame.bettingConfig);
                        position = config.getInt("start_position");
                    } catch (Exception e0) {
                        position = 7;
                    }
                }
                if (position == 7) {
                    option0.setChecked(true);
                } else if (position == 13) {
                    option1.setChecked(true);
                } else if (position == 19) {
                    option2.setChecked(true);
                }
                // The listener receives the unit field and all three options so it can read the
                // user's choices when OK is pressed.
                builder.setPositiveButton(
                        android.R.string.ok,
                        new BetSettingsClickListener(tableFragment, txtUnit, option0, option1, option2)
                );
                builder.setNegativeButton(android.R.string.no, null);
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            }
            case 1: {
                PatternViewHolder viewHolder = (PatternViewHolder) target;
                RecyclerView.Adapter adapter = viewHolder.s;
                // Stays -1 unless both references are non-null, the attached adapter is the same
                // object as the holder's, and the lookup returns something other than -1.
                int position = -1;
                if (adapter != null) {
                    RecyclerView recyclerView = viewHolder.r;
                    if (recyclerView != null) {
                        RecyclerView.Adapter attachedAdapter = recyclerView.getAdapter();
                        if (attachedAdapter != null) {
                            int adapterPosition = viewHolder.r.J(viewHolder);
                            if (adapterPosition != -1 && viewHolder.s == attachedAdapter) {
                                position = adapterPosition;
                            }
                        }
                    }
                }
                // The resolved position, possibly -1, is stored on the holder before the
                // confirmation dialog opens.
                viewHolder.position = position;
                Context context = view.getContext();
                String message = context.getString(R.string.clear_dialog_msg);
                // Code 0 is given to both the confirm task and the InitTask; the parity case below
                // uses code 1 for both.
                BackgroundTask runTask = new BackgroundTask(0, viewHolder);
                InitTask initTask = new InitTask(0);
                Context dialogContext = view.getContext();
                CompatUtils.showConfirmDialog(dialogContext.getString(R.string.msg_confirm_dlg_title), message, runTask, initTask, dialogContext);
                break;
            }
            case 2: {
                ParityPatternViewHolder viewHolder = (ParityPatternViewHolder) target;
                RecyclerView.Adapter adapter = viewHolder.s;
                // Same position lookup as the pattern case, applied to the parity holder.
                int position = -1;
                if (adapter != null) {
                    RecyclerView recyclerView = viewHolder.r;
                    if (recyclerView != null) {
                        RecyclerView.Adapter attachedAdapter = recyclerView.getAdapter();
                        if (attachedAdapter != null) {
                            int adapterPosition = viewHolder.r.J(viewHolder);
                            if (adapterPosition != -1 && viewHolder.s == attachedAdapter) {
                                position = adapterPosition;
                            }
                        }
                    }
                }
                viewHolder.position = position;
                Context context = view.getContext();
                String message = context.getString(R.string.clear_dialog_msg);
                BackgroundTask runTask = new BackgroundTask(1, viewHolder);
                InitTask initTask = new InitTask(1);
                Context dialogContext = view.getContext();
                CompatUtils.showConfirmDialog(dialogContext.getString(R.string.msg_confirm_dlg_title), message, runTask, initTask, dialogContext);
                break;
            }
            default: {
                LocationViewHolder viewHolder = (LocationViewHolder) target;
                ListAdapter adapter = viewHolder.adapter;
                TablePresenter presenter = (TablePresenter) adapter.listener;
                List data = adapter.items;
                // The row's position indexes adapter.items; the gameId of the BettingRecord found
                // there is the table handed to DeleteTableTask.
                int position = viewHolder.getItemPosition();
                BettingRecord record = (BettingRecord) data.get(position);
                long tableId = record.gameId;
                DeleteTableTask deleteTask = new DeleteTableTask(presenter, tableId);
                PredictionFragment fragment = (PredictionFragment) presenter.fragment;
                Context activity = fragment.requireContext();
                String message = activity.getString(R.string.clear_dialog_msg);
                Context deleteContext = fragment.requireContext();
                String title = deleteContext.getString(R.string.msg_confirm_dlg_title);
                // Unlike the pattern cases, no second callback is passed, only the delete task.
                CompatUtils.showConfirmDialog(title, message, deleteTask, null, deleteContext);
                break;
            }
        }
        return false;
    }
}
