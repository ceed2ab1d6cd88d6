/*
 * Inflates the pro offer layout with no parent and keeps its purchase button in a final field. The
 * screen attaches the root and wires the button's click.
 */
package ab.java.programming.databinding;

import ab.java.programming.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public final class ActivityProOffer1Binding {
    public final View root;
    public final Button btnPurchase;

    private ActivityProOffer1Binding(View root) {
        this.root = root;
        btnPurchase = root.findViewById(R.id.btnPurchase);
    }

    public static ActivityProOffer1Binding inflate(LayoutInflater inflater) {
        return new ActivityProOffer1Binding(inflater.inflate(R.layout.activity_pro_offer1, null));
    }
}
