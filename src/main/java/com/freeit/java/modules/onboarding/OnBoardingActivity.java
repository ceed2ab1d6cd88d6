/*
 * Onboarding billing screen that reads a lifetime offer card from the intent and queries both of
 * its product ids once billing setup succeeds. Query results and acknowledgements go to
 * ActionCallback. applyLocalPricing passes the same card on to the billing offer screen.
 */
package com.freeit.java.modules.onboarding;

import ab.java.programming.R;

import android.content.Intent;
import android.os.Bundle;

import app.callbacks.ActionCallback;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;
import com.freeit.java.models.pro.billing.LifetimeOfferCard;
import com.freeit.java.modules.pro.BillingActivity;

import java.util.Arrays;
import java.util.List;

import offer.BillingOfferActivity;
import utils.AppUtils;

public class OnBoardingActivity extends BillingActivity {
    public List<String> currencyCodes;
    private LifetimeOfferCard card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded in onCreate, before onPostCreate starts the billing connection.
        currencyCodes = Arrays.asList(getResources().getStringArray(R.array.currency_codes));
        // Must be present: querySkuDetails reads both ids from it.
        card = (LifetimeOfferCard) getIntent().getSerializableExtra("card");
    }

    @Override
    protected void querySkuDetails() {
        billingClient.querySkuDetailsAsync(Arrays.asList(card.getActualPrice(), card.getCutPrice()),
                new ActionCallback(this, card));
    }

    @Override
    protected AcknowledgePurchaseResponseListener acknowledgement(Purchase purchase) {
        return new ActionCallback(this, purchase);
    }

    public void applyLocalPricing() {
        startActivity(new Intent(this, BillingOfferActivity.class).putExtra("card", card));
    }

    public void onSkuDetailsUnavailable() {
        // Shown as a cancelable dialog with no title and no OK action.
        AppUtils.showMessage(this, getString(R.string.connect_to_internet), false, "", null, true);
    }
}
