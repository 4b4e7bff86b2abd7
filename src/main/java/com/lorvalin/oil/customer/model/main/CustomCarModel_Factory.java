/*
 * Dagger factory for CustomCarModel kept as a single enum constant; each get() call creates a new
 * model.
 */
package com.lorvalin.oil.customer.model.main;

import dagger.internal.Factory;

public enum CustomCarModel_Factory implements Factory<CustomCarModel> {
    INSTANCE;

    @Override
    public CustomCarModel get() {
        return new CustomCarModel();
    }

    public static Factory<CustomCarModel> create() {
        return INSTANCE;
    }
}
