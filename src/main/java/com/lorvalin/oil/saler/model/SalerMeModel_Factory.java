/*
 * Dagger factory whose single enum instance returns a new SalerMeModel on every get.
 */
package com.lorvalin.oil.saler.model;

import dagger.internal.Factory;

public enum SalerMeModel_Factory implements Factory<SalerMeModel> {
  INSTANCE;

  @Override
  public SalerMeModel get() {
    return new SalerMeModel();
  }

  public static Factory<SalerMeModel> create() {
    return INSTANCE;
  }
}
