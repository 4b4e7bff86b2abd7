/*
 * Dagger factory for CustomMeModel held as a single enum constant; each get() returns a new model.
 */
package com.lorvalin.oil.customer.model.main;

import dagger.internal.Factory;

public enum CustomMeModel_Factory implements Factory<CustomMeModel> {
    INSTANCE;

    @Override
    public CustomMeModel get() {
        return new CustomMeModel();
    }

    public static Factory<CustomMeModel> create() {
        return INSTANCE;
    }
}
