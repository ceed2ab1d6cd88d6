// Stand-in for Google Play Billing's BillingResult: the response code in a.
package com.android.billingclient.api;

public class BillingResult {
    public final int a;

    public BillingResult(int a) {
        this.a = a;
    }
}
