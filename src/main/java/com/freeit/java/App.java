/*
 * Sets up the shared preferences holder at application start, before any screen or helper reads
 * it.
 */
package com.freeit.java;

import android.app.Application;

import utils.AppPreferences;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.init(this);
    }
}
