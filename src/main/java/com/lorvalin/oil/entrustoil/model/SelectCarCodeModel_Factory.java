/*
 * Dagger factory for SelectCarCodeModel: a one-constant enum whose get builds a new model on every
 * call.
 */
package com.lorvalin.oil.entrustoil.model;

import dagger.internal.Factory;

public enum  SelectCarCodeModel_Factory  implements Factory<SelectCarCodeModel> {
    INSTANCE;

    @Override
    public SelectCarCodeModel get() {
        return new SelectCarCodeModel();
    }

    public static Factory<SelectCarCodeModel> create() {
        return INSTANCE;
    }
}
