/*
 * Single-instance enum factory; get returns a new LoginModel each time, and create returns
 * INSTANCE.
 */
package com.lorvalin.oil.model.login;

import dagger.internal.Factory;

public enum LoginModel_Factory implements Factory<LoginModel> {
  INSTANCE;

  @Override
  public LoginModel get() {
    return new LoginModel();
  }

  public static Factory<LoginModel> create() {
    return INSTANCE;
  }
}
