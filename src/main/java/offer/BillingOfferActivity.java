/*
 * Billing offer screen opened from onboarding with the same lifetime card. It binds the billing
 * offer layout, queries the actual and cut price ids once setup succeeds, and sends results and
 * acknowledgements to ActionCallback.
 */
package offer;

import ab.java.programming.databinding.ActivityBillingOfferBinding;

import android.os.Bundle;

import app.callbacks.ActionCallback;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;
import com.freeit.java.models.pro.billing.LifetimeOfferCard;
import com.freeit.java.modules.pro.BillingActivity;

import java.util.Arrays;

public class BillingOfferActivity extends BillingActivity {
    public ActivityBillingOfferBinding binding;
    private LifetimeOfferCard card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingOfferBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Set here, before onPostCreate starts billing, because querySkuDetails reads both ids.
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
}
