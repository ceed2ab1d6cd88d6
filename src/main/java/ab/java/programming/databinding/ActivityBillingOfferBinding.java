/*
 * Inflates the billing offer layout with no parent and looks up its two price text views once.
 * Callers then reach those views through final fields instead of searching the view tree again.
 */
package ab.java.programming.databinding;

import ab.java.programming.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public final class ActivityBillingOfferBinding {
    public final View root;
    public final TextView textActualPrice;
    public final TextView textCutPrice;

    private ActivityBillingOfferBinding(View root) {
        this.root = root;
        textActualPrice = root.findViewById(R.id.textActualPrice);
        textCutPrice = root.findViewById(R.id.textCutPrice);
    }

    public static ActivityBillingOfferBinding inflate(LayoutInflater inflater) {
        // The null parent means the inflated view is not attached; callers attach root themselves,
        // as setContentView does.
        return new ActivityBillingOfferBinding(inflater.inflate(R.layout.activity_billing_offer, null));
    }
}
