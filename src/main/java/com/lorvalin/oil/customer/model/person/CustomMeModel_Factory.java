/*
 * A single-constant enum Factory whose get creates a fresh CustomMeModel each time, with create
 * handing out the one INSTANCE.
 */
package com.lorvalin.oil.customer.model.person;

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
