/*
 * Dagger factory that builds a new SelectSendPresenter on every get() call. It takes a
 * TakePictureModel from the provider, passes it to the injecting constructor, and runs the members
 * injector over the instance before returning it. The static create method wraps the same two
 * inputs in a new factory.
 */
package com.lorvalin.oil.driver.presenter;

import com.lorvalin.oil.driver.model.TakePictureModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectSendPresenter_Factory implements Factory<SelectSendPresenter> {
  private final MembersInjector<SelectSendPresenter> selectSendPresenterMembersInjector;

  private final Provider<TakePictureModel> modelProvider;

  public SelectSendPresenter_Factory(
      MembersInjector<SelectSendPresenter> selectSendPresenterMembersInjector,
      Provider<TakePictureModel> modelProvider) {
    this.selectSendPresenterMembersInjector = selectSendPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectSendPresenter get() {
    return MembersInjectors.injectMembers(
        selectSendPresenterMembersInjector, new SelectSendPresenter(modelProvider.get()));
  }

  public static Factory<SelectSendPresenter> create(
      MembersInjector<SelectSendPresenter> selectSendPresenterMembersInjector,
      Provider<TakePictureModel> modelProvider) {
    return new SelectSendPresenter_Factory(selectSendPresenterMembersInjector, modelProvider);
  }
}
