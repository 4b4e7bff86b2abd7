/*
 * Dagger factory for EntrustMeModel: a one-constant enum whose get builds a new model on every
 * call.
 */
package com.lorvalin.oil.entrustoil.model;

import dagger.internal.Factory;

public enum EntrustMeModel_Factory implements Factory<EntrustMeModel> {
    INSTANCE;

    @Override
    public EntrustMeModel get() {
        return new EntrustMeModel();
    }

    public static Factory<EntrustMeModel> create() {
        return INSTANCE;
    }
}
