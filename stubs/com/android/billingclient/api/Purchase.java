// Stand-in for Google Play Billing's Purchase, built from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject b;

    public Purchase(String json) throws JSONException {
        b = new JSONObject(json);
    }
}
