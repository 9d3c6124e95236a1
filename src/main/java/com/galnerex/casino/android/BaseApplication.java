/*
 * Publishes the running Application as a static instance once its onCreate has run, for code that
 * has no Context of its own.
 */
package com.galnerex.casino.android;

import android.app.Application;

public class BaseApplication extends Application {
    public static BaseApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }
}
