/*
 * Dagger factory that builds a new ReciverBacketPresenter on every get() call. It takes a model
 * from the provider, passes it to the injecting constructor, then runs the members injector over
 * the new instance before returning it. The static create method builds the factory from the same
 * two inputs.
 */
package com.lorvalin.oil.driver.presenter;

import com.lorvalin.oil.driver.model.ReciverBacketModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReciverBacketPresenter_Factory implements Factory<ReciverBacketPresenter> {
  private final MembersInjector<ReciverBacketPresenter> reciverBacketPresenterMembersInjector;

  private final Provider<ReciverBacketModel> modelProvider;

  public ReciverBacketPresenter_Factory(
      MembersInjector<ReciverBacketPresenter> reciverBacketPresenterMembersInjector,
      Provider<ReciverBacketModel> modelProvider) {
    this.reciverBacketPresenterMembersInjector = reciverBacketPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReciverBacketPresenter get() {
    // Members are injected only after construction, so the constructor cannot rely on any injected
    // fields.
    return MembersInjectors.injectMembers(
        reciverBacketPresenterMembersInjector, new ReciverBacketPresenter(modelProvider.get()));
  }

  public static Factory<ReciverBacketPresenter> create(
      MembersInjector<ReciverBacketPresenter> reciverBacketPresenterMembersInjector,
      Provider<ReciverBacketModel> modelProvider) {
    return new ReciverBacketPresenter_Factory(reciverBacketPresenterMembersInjector, modelProvider);
  }
}
