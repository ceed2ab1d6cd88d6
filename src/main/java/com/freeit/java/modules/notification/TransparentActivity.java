/*
 * Starts a remote config fetch handled by an ActionCallback that holds the config, then finishes
 * at once without showing anything.
 */
package com.freeit.java.modules.notification;

import android.app.Activity;
import android.os.Bundle;

import app.callbacks.ActionCallback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class TransparentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetch(new ActionCallback(this, config));
        finish();
    }
}
