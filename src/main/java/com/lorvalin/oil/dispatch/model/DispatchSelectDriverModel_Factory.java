/*
 * Dagger factory held as the single INSTANCE constant; get() builds a new
 * DispatchSelectDriverModel each time through the injectable constructor.
 */
package com.lorvalin.oil.dispatch.model;

import dagger.internal.Factory;

public enum DispatchSelectDriverModel_Factory implements Factory<DispatchSelectDriverModel> {

    INSTANCE;

    @Override
    public DispatchSelectDriverModel get() {
        return new DispatchSelectDriverModel();
    }

    public static Factory<DispatchSelectDriverModel> create() {
        return INSTANCE;
    }
}
