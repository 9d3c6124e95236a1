package com.galnerex.belsator.predictor;

import config.AppConfig;
import core.BaseActivity;

public class MainActivity extends BaseActivity {

    public MainActivity() {
        // These static settings are overwritten each time this activity is constructed.
        AppConfig.mobileUrl = "https://www.dice-analytics.example/predictor/belsator/mobile6";
        AppConfig.indexUrl = "https://www.dice-analytics.example/predictor/belsator/index";
        AppConfig.tabCount = 3;
    }

}
