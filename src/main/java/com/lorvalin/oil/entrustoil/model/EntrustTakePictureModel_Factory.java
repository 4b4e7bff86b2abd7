/*
 * Dagger factory for EntrustTakePictureModel: a one-constant enum whose get builds a new model on
 * every call.
 */
package com.lorvalin.oil.entrustoil.model;

import dagger.internal.Factory;

public enum EntrustTakePictureModel_Factory implements Factory<EntrustTakePictureModel> {
    INSTANCE;

    @Override
    public EntrustTakePictureModel get() {
        return new EntrustTakePictureModel();
    }

    public static Factory<EntrustTakePictureModel> create() {
        return INSTANCE;
    }
}
