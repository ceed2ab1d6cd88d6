/*
 * Pro offer screen with one purchase button. It queries the single product id held in the offer's
 * button data. A click launches the purchase flow with the details stored under that id in
 * skuDetailsMap.
 */
package com.freeit.java.modules.pro;

import ab.java.programming.databinding.ActivityProOffer1Binding;

import android.os.Bundle;

import app.callbacks.ActionCallback;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;
import com.freeit.java.models.pro.ModelOfferData;

import java.util.Collections;

public class ProOffer1Activity extends BillingActivity {
    public ActivityProOffer1Binding binding;
    public ModelOfferData offerData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProOffer1Binding.inflate(getLayoutInflater());
        setContentView(binding.root);
        offerData = (ModelOfferData) getIntent().getSerializableExtra("offerData");
        // If no details are stored under that id yet, get returns null and that null is what
        // launchBillingFlow receives.
        binding.btnPurchase.setOnClickListener(view -> billingClient.launchBillingFlow(this,
                skuDetailsMap.get(offerData.getModelProButton().getShowPrice())));
    }

    @Override
    protected void querySkuDetails() {
        // Uses singletonList because this screen offers one product, whereas the card screens
        // query a pair.
        billingClient.querySkuDetailsAsync(Collections.singletonList(offerData.getModelProButton().getShowPrice()),
                new ActionCallback(this, offerData.getModelProButton()));
    }

    @Override
    protected AcknowledgePurchaseResponseListener acknowledgement(Purchase purchase) {
        return new ActionCallback(this, purchase);
    }
}
