/*
 * A single-constant enum Factory whose get returns a new EditInfoModel each call, while create
 * returns INSTANCE.
 */
package com.lorvalin.oil.customer.model.person;

import dagger.internal.Factory;

public enum EditInfoModel_Factory implements Factory<EditInfoModel> {
    INSTANCE;

    @Override
    public EditInfoModel get() {
        return new EditInfoModel();
    }

    public static Factory<EditInfoModel> create() {
        return INSTANCE;
    }
}
