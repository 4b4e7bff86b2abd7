/*
 * Dagger factory for DeliverAddressModel held as a single enum constant; every get() call builds a
 * new model.
 */
package com.lorvalin.oil.customer.model;

import dagger.internal.Factory;

public enum DeliverAddressModel_Factory implements Factory<DeliverAddressModel> {
    INSTANCE;

    @Override
    public DeliverAddressModel get() {
        return new DeliverAddressModel();
    }

    public static Factory<DeliverAddressModel> create() {
        return INSTANCE;
    }
}
