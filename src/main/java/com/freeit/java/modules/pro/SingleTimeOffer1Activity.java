/*
 * Offer card screen that passes the card to ActionCallback for query results and the purchase for
 * each acknowledgement. Layout, extras and query are inherited.
 */
package com.freeit.java.modules.pro;

import app.callbacks.ActionCallback;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsResponseListener;

public class SingleTimeOffer1Activity extends OfferCardActivity {
    @Override
    protected SkuDetailsResponseListener skuListener() {
        return new ActionCallback(this, card);
    }

    @Override
    protected AcknowledgePurchaseResponseListener acknowledgement(Purchase purchase) {
        return new ActionCallback(this, purchase);
    }
}
