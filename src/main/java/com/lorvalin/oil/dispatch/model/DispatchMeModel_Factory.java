/*
 * Enum-singleton Dagger factory: get() returns a new DispatchMeModel on every call, while create()
 * always hands back INSTANCE.
 */
package com.lorvalin.oil.dispatch.model;

import dagger.internal.Factory;

public enum DispatchMeModel_Factory implements Factory<DispatchMeModel> {

    INSTANCE;

    @Override
    public DispatchMeModel get() {
        return new DispatchMeModel();
    }

    public static Factory<DispatchMeModel> create() {
        return INSTANCE;
    }
}
