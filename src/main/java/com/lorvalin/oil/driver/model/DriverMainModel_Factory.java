/*
 * Dagger factory for DriverMainModel as a single enum constant that returns a fresh model on each
 * get.
 */
package com.lorvalin.oil.driver.model;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public enum DriverMainModel_Factory implements Factory<DriverMainModel> {
  INSTANCE;

  @Override
  public DriverMainModel get() {
    return new DriverMainModel();
  }

  public static Factory<DriverMainModel> create() {
    return INSTANCE;
  }
}
