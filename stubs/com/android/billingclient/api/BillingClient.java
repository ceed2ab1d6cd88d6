// Stand-in for Google Play Billing's BillingClient: no store behind it. Its catalog is empty until a
// test or the start adds products; it sells nothing (the user cancels every purchase flow), and only a
// test's own completePurchase call makes a purchase it will acknowledge.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {
    public static final List<SkuDetails> CATALOG = new ArrayList<>();
    private final Set<Purchase> sold = new HashSet<>();
    private final PurchasesUpdatedListener listener;

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(0));
    }

    public void querySkuDetailsAsync(List<String> skuIds, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : CATALOG) {
            if (skuIds.contains(details.b())) {
                found.add(details);
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(0), found);
    }

    public void launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        listener.onPurchasesUpdated(new BillingResult(1), null);
    }

    public void acknowledgePurchase(Purchase purchase, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(sold.contains(purchase) ? 0 : 8));
    }

    public void completePurchase(Purchase purchase) {
        sold.add(purchase);
        listener.onPurchasesUpdated(new BillingResult(0), Collections.singletonList(purchase));
    }
}
