/*
 * Billing screen with no query override, so setup fetches no products; purchases are still
 * acknowledged through ActionCallback.
 */
package com.freeit.java.modules.pro;

import app.callbacks.ActionCallback;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;

public class ScratchCardOfferActivity extends BillingActivity {
    @Override
    protected AcknowledgePurchaseResponseListener acknowledgement(Purchase purchase) {
        return new ActionCallback(this, purchase);
    }
}
