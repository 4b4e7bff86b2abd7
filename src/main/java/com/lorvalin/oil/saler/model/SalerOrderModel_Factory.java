/*
 * Dagger factory whose single enum instance returns a new SalerOrderModel on every get call.
 */
package com.lorvalin.oil.saler.model;

import dagger.internal.Factory;

public enum SalerOrderModel_Factory implements Factory<SalerOrderModel> {
  INSTANCE;

  @Override
  public SalerOrderModel get() {
    return new SalerOrderModel();
  }

  public static Factory<SalerOrderModel> create() {
    return INSTANCE;
  }
}
