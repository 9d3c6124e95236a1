/*
 * Reuses the shared settings screen. On each resume it registers itself again as the handler for
 * preference clicks and preference dialogs, then locks the navigation drawer closed; returning to
 * the home screen unlocks it.
 */
package com.galnerex.belsator.predictor.ui.setting;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galnerex.belsator.predictor2.R;

import com.galnerex.casino.ui.SettingsFragment;

import settings.SettingsManager;

public class BelsatorSettingsFragment extends SettingsFragment {

    @Override
    public void onResume()
    {
        super.onResume();
        SettingsManager preferenceManager = getPreferenceManager();
        preferenceManager.setOnPreferenceTreeClickListener(this);
        preferenceManager.setOnDisplayPreferenceDialogListener(this);
        DrawerLayout drawer = (DrawerLayout) requireActivity().findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


}
