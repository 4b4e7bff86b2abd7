/*
 * A single-constant enum Factory: get builds a new DeliverAddressEditModel on each call, and
 * create returns the shared INSTANCE.
 */
package com.lorvalin.oil.customer.model.person;

import dagger.internal.Factory;

public enum DeliverAddressEditModel_Factory implements Factory<DeliverAddressEditModel> {
    INSTANCE;

    @Override
    public DeliverAddressEditModel get() {
        return new DeliverAddressEditModel();
    }

    public static Factory<DeliverAddressEditModel> create() {
        return INSTANCE;
    }
}
