/*
 * Dagger factory for ReciverBacketModel as a single enum constant that returns a fresh model on
 * each get call.
 */
package com.lorvalin.oil.driver.model;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public enum ReciverBacketModel_Factory implements Factory<ReciverBacketModel> {
  INSTANCE;

  @Override
  public ReciverBacketModel get() {
    return new ReciverBacketModel();
  }

  public static Factory<ReciverBacketModel> create() {
    return INSTANCE;
  }
}
