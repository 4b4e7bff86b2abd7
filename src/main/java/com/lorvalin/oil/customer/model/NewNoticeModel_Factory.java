/*
 * Dagger factory for NewNoticeModel kept as a single enum constant; each get() returns a fresh
 * model.
 */
package com.lorvalin.oil.customer.model;

import dagger.internal.Factory;

public enum  NewNoticeModel_Factory implements Factory<NewNoticeModel> {
    INSTANCE;

    @Override
    public NewNoticeModel get() {
        return new NewNoticeModel();
    }

    public static Factory<NewNoticeModel> create() {
        return INSTANCE;
    }
}
