/*
 * Dagger factory for CarInfoModel held as a single enum instance; each get call builds a new
 * model.
 */
package com.lorvalin.oil.driver.model;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public enum CarInfoModel_Factory implements Factory<CarInfoModel> {
  INSTANCE;

  @Override
  public CarInfoModel get() {
    return new CarInfoModel();
  }

  public static Factory<CarInfoModel> create() {
    return INSTANCE;
  }
}
