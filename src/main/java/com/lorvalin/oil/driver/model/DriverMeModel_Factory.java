/*
 * Dagger factory for DriverMeModel as a single enum constant that returns a fresh model on each
 * get.
 */
package com.lorvalin.oil.driver.model;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public enum DriverMeModel_Factory implements Factory<DriverMeModel> {
  INSTANCE;

  @Override
  public DriverMeModel get() {
    return new DriverMeModel();
  }

  public static Factory<DriverMeModel> create() {
    return INSTANCE;
  }
}
