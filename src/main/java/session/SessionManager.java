/*
 * Single shared instance that reads the stored login JSON from preferences and parses it with Gson
 * on every call.
 */
package session;

import com.freeit.java.models.signup.LoginData;
import com.google.gson.Gson;

import utils.AppPreferences;

public class SessionManager {
    public static final String LOGIN_DATA = "login.data";
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public LoginData getLoginData() {
        String json = AppPreferences.getPreferences().getString(LOGIN_DATA, null);
        // A missing value gives null rather than an empty LoginData.
        return json == null ? null : new Gson().fromJson(json, LoginData.class);
    }
}
