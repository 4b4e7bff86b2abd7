/*
 * Single-instance enum factory: create() returns INSTANCE, and each get() builds a new
 * TakePictureModel with no dependencies.
 */
package com.lorvalin.oil.driver.model;

import dagger.internal.Factory;

public enum TakePictureModel_Factory implements Factory<TakePictureModel> {

    INSTANCE;

    @Override
    public TakePictureModel get() {
        return new TakePictureModel();
    }

    public static Factory<TakePictureModel> create() {
        return INSTANCE;
    }
}
