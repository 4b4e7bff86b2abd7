/*
 * Dagger members injector for DriverMainChildFragment. It keeps a provider of DriverMainPresenter
 * and assigns one presenter from it to the fragment's package-private field when injectMembers
 * runs, which happens through the component's inject call in initInjector.
 */
package com.lorvalin.oil.driver.view;

import com.lorvalin.oil.driver.presenter.DriverMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverMainChildFragment_MembersInjector implements MembersInjector<DriverMainChildFragment> {
  private final Provider<DriverMainPresenter> presenterProvider;

  public DriverMainChildFragment_MembersInjector(Provider<DriverMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverMainChildFragment> create(
      Provider<DriverMainPresenter> presenterProvider) {
    return new DriverMainChildFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverMainChildFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant without the null check, so a null instance fails with a NullPointerException at
   * the assignment.
   */
  public static void injectPresenter(
      DriverMainChildFragment instance, Provider<DriverMainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
