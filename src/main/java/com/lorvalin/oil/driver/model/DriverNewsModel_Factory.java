/*
 * Dagger factory for DriverNewsModel as a single enum constant that returns a fresh model on each
 * get.
 */
package com.lorvalin.oil.driver.model;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public enum DriverNewsModel_Factory implements Factory<DriverNewsModel> {
  INSTANCE;

  @Override
  public DriverNewsModel get() {
    return new DriverNewsModel();
  }

  public static Factory<DriverNewsModel> create() {
    return INSTANCE;
  }
}
