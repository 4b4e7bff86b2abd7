/*
 * Dagger factory for CustomMainModel held as a single enum constant; every get() builds a new
 * model.
 */
package com.lorvalin.oil.customer.model.main;

import dagger.internal.Factory;

public enum  CustomMainModel_Factory implements Factory<CustomMainModel> {
    INSTANCE;

    @Override
    public CustomMainModel get() {
        return new CustomMainModel();
    }

    public static Factory<CustomMainModel> create() {
        return INSTANCE;
    }
}
