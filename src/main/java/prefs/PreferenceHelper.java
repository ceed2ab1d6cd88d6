/*
 * Writes one boolean to the shared app preferences; AppPreferences.init must have run first.
 */
package prefs;

import utils.AppPreferences;

public class PreferenceHelper {
    public static void putBoolean(String key, boolean value) {
        AppPreferences.getPreferences().edit().putBoolean(key, value).apply();
    }
}
