/*
 * Supplies DispatchMePresenter instances for Dagger. get pulls a DispatchMeModel from the
 * provider, passes it to the constructor, applies the members injector to the new presenter and
 * returns that same instance. create wraps the two collaborators in a new factory.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.lorvalin.oil.dispatch.model.DispatchMeModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DispatchMePresenter_Factory implements Factory<DispatchMePresenter> {
  private final MembersInjector<DispatchMePresenter> dispatchMePresenterMembersInjector;
  private final Provider<DispatchMeModel> modelProvider;

  public DispatchMePresenter_Factory(
      MembersInjector<DispatchMePresenter> dispatchMePresenterMembersInjector, 
      Provider<DispatchMeModel> modelProvider) {
    this.dispatchMePresenterMembersInjector = dispatchMePresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public DispatchMePresenter get() {
    // A fresh presenter is built on every get call; this factory keeps no instance of its own.
    return MembersInjectors.injectMembers(
        dispatchMePresenterMembersInjector, new DispatchMePresenter(modelProvider.get()));
  }

  public static Factory<DispatchMePresenter> create(
      MembersInjector<DispatchMePresenter> dispatchMePresenterMembersInjector,
      Provider<DispatchMeModel> modelProvider) {
    return new DispatchMePresenter_Factory(dispatchMePresenterMembersInjector, modelProvider);
  }
}
