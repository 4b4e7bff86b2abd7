/*
 * Supplies DriverMainPresenter instances. Each get() takes a DriverMainModel from modelProvider,
 * builds the presenter with it, then runs the members injector on that object before returning it.
 * create() only wraps the constructor, so each call returns a new factory holding the two given
 * arguments.
 */
package com.lorvalin.oil.driver.presenter;

import com.lorvalin.oil.driver.model.DriverMainModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverMainPresenter_Factory implements Factory<DriverMainPresenter> {
  private final MembersInjector<DriverMainPresenter> driverMainPresenterMembersInjector;

  private final Provider<DriverMainModel> modelProvider;

  public DriverMainPresenter_Factory(
      MembersInjector<DriverMainPresenter> driverMainPresenterMembersInjector,
      Provider<DriverMainModel> modelProvider) {
    this.driverMainPresenterMembersInjector = driverMainPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public DriverMainPresenter get() {
    // Construction comes first and member injection second, because the injector needs a built
    // presenter to work on.
    return MembersInjectors.injectMembers(
        driverMainPresenterMembersInjector, new DriverMainPresenter(modelProvider.get()));
  }

  public static Factory<DriverMainPresenter> create(
      MembersInjector<DriverMainPresenter> driverMainPresenterMembersInjector,
      Provider<DriverMainModel> modelProvider) {
    return new DriverMainPresenter_Factory(driverMainPresenterMembersInjector, modelProvider);
  }
}
