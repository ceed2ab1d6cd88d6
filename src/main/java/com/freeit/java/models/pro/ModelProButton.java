/*
 * Serializable button data whose showPrice the pro offer screen uses as a product id, both for the
 * query and for the purchase flow.
 */
package com.freeit.java.models.pro;

import java.io.Serializable;

public class ModelProButton implements Serializable {
    private String showPrice;
    private String buttonText;

    public String getShowPrice() {
        return showPrice;
    }

    public String getButtonText() {
        return buttonText;
    }
}
