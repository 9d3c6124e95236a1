/*
 * Reuses the shared login screen but locks the navigation drawer closed on every resume, so it
 * cannot be opened here; the home screen unlocks it again.
 */
package com.galnerex.belsator.predictor.ui.setting;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galnerex.belsator.predictor2.R;

import com.galnerex.casino.ui.LoginFragment;

public class BelsatorLoginFragment extends LoginFragment {

    @Override
    public void onResume()
    {
        super.onResume();
        DrawerLayout drawer = (DrawerLayout) requireActivity().findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

}
