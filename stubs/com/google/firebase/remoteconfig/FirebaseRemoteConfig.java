// Stand-in for Firebase Remote Config: serverValues stand for the server's and are set only by a
// test's or the start's own call; a fetch copies them, c() activates them, h(key) reads them.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    public final Map<String, String> serverValues = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void fetch(b8.d_2 onSuccess) {
        fetched.clear();
        fetched.putAll(serverValues);
        onSuccess.onSuccess(new HashMap<>(fetched));
    }

    public void c() {
        active.clear();
        active.putAll(fetched);
    }

    public String h(String key) {
        return active.getOrDefault(key, "");
    }
}
