/*
 * Dagger factory for OilNumberModel kept as one enum constant; each get() builds a new model.
 */
package com.lorvalin.oil.customer.model;

import dagger.internal.Factory;

public enum OilNumberModel_Factory implements Factory<OilNumberModel> {
    INSTANCE;

    @Override
    public OilNumberModel get() {
        return new OilNumberModel();
    }

    public static Factory<OilNumberModel> create() {
        return INSTANCE;
    }
}
