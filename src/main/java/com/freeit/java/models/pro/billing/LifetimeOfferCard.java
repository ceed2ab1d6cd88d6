/*
 * Serializable pair of product ids, actual and cut price, that onboarding and the billing offer
 * screen query together.
 */
package com.freeit.java.models.pro.billing;

import java.io.Serializable;

public class LifetimeOfferCard implements Serializable {
    private String actualPrice;
    private String cutPrice;

    public String getActualPrice() {
        return actualPrice;
    }

    public String getCutPrice() {
        return cutPrice;
    }
}
