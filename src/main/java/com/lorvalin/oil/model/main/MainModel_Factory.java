/*
 * Enum singleton factory: create returns the single instance, and each get call builds a fresh
 * MainModel.
 */
package com.lorvalin.oil.model.main;

import dagger.internal.Factory;

public enum MainModel_Factory implements Factory<MainModel> {
    INSTANCE;

    @Override
    public MainModel get() {
        return new MainModel();
    }

    public static Factory<MainModel> create() {
        return INSTANCE;
    }
}
