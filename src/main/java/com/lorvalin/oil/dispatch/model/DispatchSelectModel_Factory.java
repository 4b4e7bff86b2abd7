/*
 * Single-constant enum implementing Dagger's Factory; each get() returns a separate
 * DispatchSelectModel, and create() returns the constant itself.
 */
package com.lorvalin.oil.dispatch.model;

import dagger.internal.Factory;

public enum DispatchSelectModel_Factory implements Factory<DispatchSelectModel> {

    INSTANCE;

    @Override
    public DispatchSelectModel get() {
        return new DispatchSelectModel();
    }

    public static Factory<DispatchSelectModel> create() {
        return INSTANCE;
    }
}
