/*
 * Serializable show and cut price product ids that the offer card screens read from the card extra
 * and query as a pair.
 */
package com.freeit.java.models.response.billing;

import java.io.Serializable;

public class LifetimeOfferCard implements Serializable {
    private String showPrice;
    private String cutPrice;

    public String getShowPrice() {
        return showPrice;
    }

    public String getCutPrice() {
        return cutPrice;
    }
}
