/*
 * Assigns the presenter field of a DriverMeFragment from a Provider, through either the injector
 * instance or the static injectPresenter.
 */
package com.lorvalin.oil.driver.view;

import com.lorvalin.oil.driver.presenter.DriverMePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverMeFragment_MembersInjector implements MembersInjector<DriverMeFragment> {
  private final Provider<DriverMePresenter> presenterProvider;

  public DriverMeFragment_MembersInjector(Provider<DriverMePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverMeFragment> create(
      Provider<DriverMePresenter> presenterProvider) {
    return new DriverMeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverMeFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for callers that hold a provider but no injector. It has no null check, so a null
   * fragment fails on the assignment instead.
   */
  public static void injectPresenter(DriverMeFragment instance,
      Provider<DriverMePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
