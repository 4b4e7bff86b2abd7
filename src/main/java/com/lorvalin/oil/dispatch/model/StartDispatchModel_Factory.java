/*
 * Dagger factory as an enum singleton: create() returns INSTANCE, and each get() constructs a new
 * StartDispatchModel.
 */
package com.lorvalin.oil.dispatch.model;

import dagger.internal.Factory;

public enum StartDispatchModel_Factory implements Factory<StartDispatchModel> {

    INSTANCE;

    @Override
    public StartDispatchModel get() {
        return new StartDispatchModel();
    }

    public static Factory<StartDispatchModel> create() {
        return INSTANCE;
    }
}
