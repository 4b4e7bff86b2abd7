/*
 * Dagger factory for CustomOrderModel kept as a single enum constant; every get() call builds a
 * fresh model.
 */
package com.lorvalin.oil.customer.model.main;

import dagger.internal.Factory;

public enum  CustomOrderModel_Factory implements Factory<CustomOrderModel> {
    INSTANCE;

    @Override
    public CustomOrderModel get() {
        return new CustomOrderModel();
    }

    public static Factory<CustomOrderModel> create() {
        return INSTANCE;
    }
}
