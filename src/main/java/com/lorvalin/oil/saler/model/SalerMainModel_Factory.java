/*
 * Dagger factory whose single enum instance returns a new SalerMainModel on every get.
 */
package com.lorvalin.oil.saler.model;

import dagger.internal.Factory;

public enum SalerMainModel_Factory implements Factory<SalerMainModel> {
  INSTANCE;

  @Override
  public SalerMainModel get() {
    return new SalerMainModel();
  }

  public static Factory<SalerMainModel> create() {
    return INSTANCE;
  }
}
