/*
 * Dagger factory for SureOrderModel held as a single enum constant; every get() returns a new
 * model.
 */
package com.lorvalin.oil.customer.model;

import dagger.internal.Factory;

public enum  SureOrderModel_Factory implements Factory<SureOrderModel> {
    INSTANCE;

    @Override
    public SureOrderModel get() {
        return new SureOrderModel();
    }

    public static Factory<SureOrderModel> create() {
        return INSTANCE;
    }
}
