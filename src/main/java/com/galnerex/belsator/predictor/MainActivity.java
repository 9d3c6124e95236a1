/*
 * Sets shared static AppConfig values, two base URLs and a tab count of three, when the activity
 * is constructed, so they are in place before onCreate; currentFragment records the screen being
 * shown.
 */
package com.galnerex.belsator.predictor;

import app.main.AppConfig;

public class MainActivity extends com.galnerex.belsator.predictor2.MainActivity {
    public android.app.Fragment currentFragment;

    public MainActivity() {
        AppConfig.mobileBaseUrl = "https://www.dice-analytics.example/predictor/belsator/mobile6";
        AppConfig.baseUrl = "https://www.dice-analytics.example/predictor/belsator/index";
        AppConfig.tabCount = 3;
    }

}
