/*
 * Handles taps on a location row by looking up the tapped BettingRecord through the holder's
 * adapter, reaching the PredictionFragment via the adapter's TablePresenter listener, and
 * navigating from that fragment's view. Action 0 sends the user to login when no email is stored
 * and otherwise to the casino screen. Any other action opens the casino info screen. Both screens
 * receive the record's gameId under the key casino.
 */
package app.billing;

import android.os.Bundle;
import android.view.View;

import app.betting.BettingRecord;
import app.compat.CompatUtils;

import com.google.android.gms.internal.measurement.g2_2;

import navigation.NavActions;

import presenter.TablePresenter;

public final class ItemClickListener implements View.OnClickListener {

    public final int action;

    public final LocationViewHolder holder;

    public ItemClickListener(LocationViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        LocationViewHolder it = this.holder;
        switch (i) {

            // Row tap: the stored-email check gates the casino screen, so a user without one gets
            // the login destination with no arguments instead.
            case 0:
                TablePresenter tablePresenter = (TablePresenter) it.adapter.listener;
                BettingRecord record = (BettingRecord) it.adapter.items.get(it.getItemPosition());
                long distance = record.gameId;


                PredictionFragment presenter = (PredictionFragment) tablePresenter.fragment;
                if(!CompatUtils.hasStoredEmail()) {
                    g2_2.e(presenter.getView()).navigate(NavActions.ACTION_OPEN_LOGIN, null, null);
                }
                else{
                    Bundle b = new Bundle();
                    b.putLong("casino", distance);
                    g2_2.e(presenter.getView()).navigate(NavActions.ACTION_OPEN_CASINO, b, null);
                }
                break;
            // Any action other than 0 skips the email check; LocationViewHolder uses 1 here for
            // the settings icon.
            default:
                tablePresenter = (TablePresenter) it.adapter.listener;
                record = (BettingRecord) it.adapter.items.get(it.getItemPosition());
                distance = record.gameId;


                presenter = (PredictionFragment) tablePresenter.fragment;
                Bundle bundle = new Bundle();
                bundle.putLong("casino", distance);
                g2_2.e(presenter.getView()).navigate(NavActions.ACTION_OPEN_CASINO_INFO, bundle, null);
                break;
        }
    }
}
