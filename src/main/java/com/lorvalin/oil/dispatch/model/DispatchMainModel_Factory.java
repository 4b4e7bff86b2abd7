/*
 * Dagger factory exposed as a single enum constant; each get() builds a fresh DispatchMainModel
 * through its no-argument constructor.
 */
package com.lorvalin.oil.dispatch.model;

import dagger.internal.Factory;

public enum DispatchMainModel_Factory implements Factory<DispatchMainModel> {

    INSTANCE;

    @Override
    public DispatchMainModel get() {
        return new DispatchMainModel();
    }

    public static Factory<DispatchMainModel> create() {
        return INSTANCE;
    }
}
