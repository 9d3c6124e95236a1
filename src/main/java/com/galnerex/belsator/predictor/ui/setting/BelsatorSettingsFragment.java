package com.galnerex.belsator.predictor.ui.setting;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.galnerex.belsator.predictor2.R;

import account.BaseSettingsFragment;

public class BelsatorSettingsFragment extends BaseSettingsFragment {

    @Override
    public void onResume()
    {
        super.onResume();
        PreferenceManager preferenceManager = getPreferenceManager();
        // Listeners are re-registered with this fragment on every resume. The drawer stays locked
        // closed until HomeFragment resumes and unlocks it.
        preferenceManager.setOnPreferenceTreeClickListener(this);
        preferenceManager.setOnDisplayPreferenceDialogListener(this);
        DrawerLayout drawer = (DrawerLayout) requireActivity().findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


}
