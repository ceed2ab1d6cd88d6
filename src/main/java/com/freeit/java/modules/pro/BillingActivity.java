/*
 * Base class for purchase screens. onCreate creates the billing client and onPostCreate connects
 * it. Successful setup calls querySkuDetails, which subclasses override. Each updated purchase is
 * acknowledged through the listener its subclass supplies, and other results are logged.
 * handlePurchase stores the pro flag and closes the screen.
 */
package com.freeit.java.modules.pro;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prefs.PreferenceHelper;

public abstract class BillingActivity extends Activity implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * ProOffer1Activity reads this map by product id when launching a purchase.
     */
    public final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    protected BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingClient = new BillingClient(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Connecting after onCreate lets subclasses read their extras first, since setup may call
        // querySkuDetails at once.
        reconnectBilling();
    }

    public void reconnectBilling() {
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Only code 0 leads to the product query; any other setup result does nothing here.
        if (result.a == 0) {
            querySkuDetails();
        }
    }

    /**
     * Empty by default, so a screen that doesn't override it queries nothing.
     */
    protected void querySkuDetails() {
    }

    protected abstract AcknowledgePurchaseResponseListener acknowledgement(Purchase purchase);

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Code 0 with a null purchase list falls into the else branch and is logged as Error.
        if (result.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                billingClient.acknowledgePurchase(purchase, acknowledgement(purchase));
            }
        } else {
            // Code 1 is logged as Cancelled and any other code as Error, with sku and price left
            // null.
            logPurchaseEvent(result.a == 1 ? "Cancelled" : "Error", null, null, "In App responseCode = " + result.a);
        }
    }

    public void logPurchaseEvent(String status, String sku, String price, String message) {
        Log.i("Purchase", status + " sku=" + sku + " price=" + price + " " + message);
    }

    public void handlePurchase(Purchase purchase) {
        // Written with apply, so the write completes in the background while the screen finishes.
        PreferenceHelper.putBoolean("is.pro", true);
        logPurchaseEvent("Purchased", purchase.b.optString("productId"), null, "In App - Purchase acknowledged");
        finish();
    }
}
