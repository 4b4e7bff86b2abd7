/*
 * Dagger factory for EntrustAddrModel: a one-constant enum whose get builds a new model on every
 * call.
 */
package com.lorvalin.oil.entrustoil.model;

import dagger.internal.Factory;

public enum  EntrustAddrModel_Factory  implements Factory<EntrustAddrModel> {
    INSTANCE;

    @Override
    public EntrustAddrModel get() {
        return new EntrustAddrModel();
    }

    public static Factory<EntrustAddrModel> create() {
        return INSTANCE;
    }
}
