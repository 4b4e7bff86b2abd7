/*
 * Supplies DriverNewsPresenter instances. Each get() takes a DriverNewsModel from modelProvider,
 * builds the presenter with it, then runs the members injector on that object before returning it.
 * create() only wraps the constructor, so each call returns a new factory holding the two given
 * arguments.
 */
package com.lorvalin.oil.driver.presenter;

import com.lorvalin.oil.driver.model.DriverNewsModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverNewsPresenter_Factory implements Factory<DriverNewsPresenter> {
  private final MembersInjector<DriverNewsPresenter> driverNewsPresenterMembersInjector;

  private final Provider<DriverNewsModel> modelProvider;

  public DriverNewsPresenter_Factory(
      MembersInjector<DriverNewsPresenter> driverNewsPresenterMembersInjector,
      Provider<DriverNewsModel> modelProvider) {
    this.driverNewsPresenterMembersInjector = driverNewsPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public DriverNewsPresenter get() {
    // The presenter is constructed first, then passed to member injection, so the injector always
    // sees a finished instance.
    return MembersInjectors.injectMembers(
        driverNewsPresenterMembersInjector, new DriverNewsPresenter(modelProvider.get()));
  }

  public static Factory<DriverNewsPresenter> create(
      MembersInjector<DriverNewsPresenter> driverNewsPresenterMembersInjector,
      Provider<DriverNewsModel> modelProvider) {
    return new DriverNewsPresenter_Factory(driverNewsPresenterMembersInjector, modelProvider);
  }
}
