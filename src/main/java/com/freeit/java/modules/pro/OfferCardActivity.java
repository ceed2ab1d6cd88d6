/*
 * Base offer screen that binds the offer layout, reads a show and cut price card from the intent,
 * and queries both product ids once billing setup succeeds. Subclasses choose the listener for
 * that query.
 */
package com.freeit.java.modules.pro;

import ab.java.programming.databinding.ActivityOfferBinding;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetailsResponseListener;
import com.freeit.java.models.response.billing.LifetimeOfferCard;

import java.util.Arrays;

public abstract class OfferCardActivity extends BillingActivity {
    public ActivityOfferBinding binding;
    protected LifetimeOfferCard card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOfferBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Read in onCreate, which runs before onPostCreate triggers the query.
        card = (LifetimeOfferCard) getIntent().getSerializableExtra("card");
    }

    @Override
    protected void querySkuDetails() {
        billingClient.querySkuDetailsAsync(Arrays.asList(card.getShowPrice(), card.getCutPrice()), skuListener());
    }

    protected abstract SkuDetailsResponseListener skuListener();
}
