/*
 * Dagger factory for EntrustMainModel: a one-constant enum whose get builds a new model on every
 * call.
 */
package com.lorvalin.oil.entrustoil.model;

import dagger.internal.Factory;

public enum EntrustMainModel_Factory implements Factory<EntrustMainModel> {
    INSTANCE;

    @Override
    public EntrustMainModel get() {
        return new EntrustMainModel();
    }

    public static Factory<EntrustMainModel> create() {
        return INSTANCE;
    }
}
