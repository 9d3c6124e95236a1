/*
 * Holds the HomeFragment that installs this object as its casino list adapter's listener.
 */
package com.galnerex.belsator.predictor.ui.home;

public class HomeCasinoCallback {

    public final HomeFragment homeFragment;

    public HomeCasinoCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

}
