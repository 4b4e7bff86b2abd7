/*
 * A single-constant enum Factory whose get builds a new CheckImgModel on every call, and whose
 * create returns that shared INSTANCE.
 */
package com.lorvalin.oil.customer.model.person;

import dagger.internal.Factory;

public enum  CheckImgModel_Factory implements Factory<CheckImgModel> {
    INSTANCE;

    @Override
    public CheckImgModel get() {
        return new CheckImgModel();
    }

    public static Factory<CheckImgModel> create() {
        return INSTANCE;
    }
}
