/*
 * Inflates the offer card layout with no parent and looks up its show and cut price text views
 * once. Callers then read them through final fields.
 */
package ab.java.programming.databinding;

import ab.java.programming.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public final class ActivityOfferBinding {
    public final View root;
    public final TextView textShowPrice;
    public final TextView textCutPrice;

    private ActivityOfferBinding(View root) {
        this.root = root;
        textShowPrice = root.findViewById(R.id.textShowPrice);
        textCutPrice = root.findViewById(R.id.textCutPrice);
    }

    public static ActivityOfferBinding inflate(LayoutInflater inflater) {
        // The root is returned unattached, so the screen must pass it to setContentView.
        return new ActivityOfferBinding(inflater.inflate(R.layout.activity_offer, null));
    }
}
