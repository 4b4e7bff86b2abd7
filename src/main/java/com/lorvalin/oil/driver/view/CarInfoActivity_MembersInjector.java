/*
 * Dagger members injector for CarInfoActivity. It holds a provider of CarInfoPresenter, and
 * injectMembers writes one presenter from it into the activity's package-private presenter field.
 */
package com.lorvalin.oil.driver.view;

import com.lorvalin.oil.driver.presenter.CarInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarInfoActivity_MembersInjector implements MembersInjector<CarInfoActivity> {
  private final Provider<CarInfoPresenter> presenterProvider;

  public CarInfoActivity_MembersInjector(Provider<CarInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarInfoActivity> create(
      Provider<CarInfoPresenter> presenterProvider) {
    return new CarInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarInfoActivity instance) {
    // Rejects null before the field is touched, so a wrong call fails with a clear message instead
    // of a bare dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CarInfoActivity instance, Provider<CarInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
