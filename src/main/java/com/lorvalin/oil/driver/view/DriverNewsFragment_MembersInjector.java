/*
 * Fills DriverNewsFragment's presenter field with a value from a Provider, calling get() once for
 * each injection. injectMembers rejects a null fragment with a NullPointerException. The static
 * injectPresenter makes the same assignment but does not check for null.
 */
package com.lorvalin.oil.driver.view;

import com.lorvalin.oil.driver.presenter.DriverNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverNewsFragment_MembersInjector implements MembersInjector<DriverNewsFragment> {
  private final Provider<DriverNewsPresenter> presenterProvider;

  public DriverNewsFragment_MembersInjector(
      Provider<DriverNewsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverNewsFragment> create(
      Provider<DriverNewsPresenter> presenterProvider) {
    return new DriverNewsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverNewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which works because this class is in the
    // fragment's package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DriverNewsFragment instance, Provider<DriverNewsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
