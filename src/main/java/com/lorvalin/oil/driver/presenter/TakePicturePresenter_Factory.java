/*
 * Dagger factory that builds a new TakePicturePresenter on every get() call. It obtains a
 * TakePictureModel from the provider, passes it to the injecting constructor, then applies the
 * members injector to the new object before returning it. The static create method builds the
 * factory from those same two inputs.
 */
package com.lorvalin.oil.driver.presenter;

import com.lorvalin.oil.driver.model.TakePictureModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TakePicturePresenter_Factory implements Factory<TakePicturePresenter> {
  private final MembersInjector<TakePicturePresenter> takePicturePresenterMembersInjector;

  private final Provider<TakePictureModel> modelProvider;

  public TakePicturePresenter_Factory(
      MembersInjector<TakePicturePresenter> takePicturePresenterMembersInjector,
      Provider<TakePictureModel> modelProvider) {
    this.takePicturePresenterMembersInjector = takePicturePresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public TakePicturePresenter get() {
    return MembersInjectors.injectMembers(
        takePicturePresenterMembersInjector, new TakePicturePresenter(modelProvider.get()));
  }

  public static Factory<TakePicturePresenter> create(
      MembersInjector<TakePicturePresenter> takePicturePresenterMembersInjector,
      Provider<TakePictureModel> modelProvider) {
    return new TakePicturePresenter_Factory(takePicturePresenterMembersInjector, modelProvider);
  }
}
