/*
 * Login payload that the session manager parses from preferences, carrying per-language progress
 * entries.
 */
package com.freeit.java.models.signup;

import com.freeit.java.models.progresssync.LanguageItem;

import java.util.List;

public class LoginData {
    private List<LanguageItem> userCurrentStatus;

    public List<LanguageItem> getUserCurrentStatus() {
        return userCurrentStatus;
    }
}
