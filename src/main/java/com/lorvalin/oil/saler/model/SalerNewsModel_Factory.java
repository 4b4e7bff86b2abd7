/*
 * Dagger factory whose single enum instance returns a new SalerNewsModel on every get.
 */
package com.lorvalin.oil.saler.model;

import dagger.internal.Factory;

public enum SalerNewsModel_Factory implements Factory<SalerNewsModel> {
  INSTANCE;

  @Override
  public SalerNewsModel get() {
    return new SalerNewsModel();
  }

  public static Factory<SalerNewsModel> create() {
    return INSTANCE;
  }
}
