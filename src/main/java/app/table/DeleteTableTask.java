/*
 * Deletes one casino row by _id through the home screen's writable database, then rebuilds the
 * list. The presenter's fragment must be a PredictionFragment and the helper's payload a
 * CasinoDatabaseHelper, or the casts throw. An id with no matching row deletes nothing.
 */
package app.table;

import app.billing.PredictionFragment;
import app.casino.CasinoDatabaseHelper;

import presenter.TablePresenter;

/** Deletes a casino of the home list, then shows the list again. */
public final class DeleteTableTask implements Runnable {
    public final TablePresenter presenter;
    public final long casinoId;

    public DeleteTableTask(TablePresenter presenter, long casinoId) {
        this.presenter = presenter;
        this.casinoId = casinoId;
    }

    @Override
    public void run() {
        PredictionFragment fragment = (PredictionFragment) presenter.fragment;
        ((CasinoDatabaseHelper) fragment.dbHelper.payload).getWritableDatabase()
                .delete("casino", "_id = ?", new String[]{String.valueOf(casinoId)});
        fragment.updateList();
    }
}
