/*
 * Serializable offer payload passed to the pro offer screen as an intent extra, wrapping one
 * button.
 */
package com.freeit.java.models.pro;

import java.io.Serializable;

public class ModelOfferData implements Serializable {
    private ModelProButton modelProButton;

    public ModelProButton getModelProButton() {
        return modelProButton;
    }
}
