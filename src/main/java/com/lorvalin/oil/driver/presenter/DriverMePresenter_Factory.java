/*
 * Supplies DriverMePresenter instances. Each get() takes a DriverMeModel from modelProvider,
 * builds the presenter, then runs the members injector on it before returning it. create() wraps
 * the constructor, so each call gives a new factory holding the two arguments.
 */
package com.lorvalin.oil.driver.presenter;

import com.lorvalin.oil.driver.model.DriverMeModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverMePresenter_Factory implements Factory<DriverMePresenter> {
  private final MembersInjector<DriverMePresenter> driverMePresenterMembersInjector;

  private final Provider<DriverMeModel> modelProvider;

  public DriverMePresenter_Factory(
      MembersInjector<DriverMePresenter> driverMePresenterMembersInjector,
      Provider<DriverMeModel> modelProvider) {
    this.driverMePresenterMembersInjector = driverMePresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public DriverMePresenter get() {
    // Member injection is applied to the presenter only after it has been built.
    return MembersInjectors.injectMembers(
        driverMePresenterMembersInjector, new DriverMePresenter(modelProvider.get()));
  }

  public static Factory<DriverMePresenter> create(
      MembersInjector<DriverMePresenter> driverMePresenterMembersInjector,
      Provider<DriverMeModel> modelProvider) {
    return new DriverMePresenter_Factory(driverMePresenterMembersInjector, modelProvider);
  }
}
