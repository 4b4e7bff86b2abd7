/*
 * Creates EntrustMainPresenter objects as a Dagger Factory. get draws a model from modelProvider,
 * constructs the presenter with it, and then applies the members injector to it.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.lorvalin.oil.entrustoil.model.EntrustMainModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EntrustMainPresenter_Factory implements Factory<EntrustMainPresenter> {
  private final MembersInjector<EntrustMainPresenter> entrustMainPresenterMembersInjector;

  private final Provider<EntrustMainModel> modelProvider;

  public EntrustMainPresenter_Factory(
      MembersInjector<EntrustMainPresenter> entrustMainPresenterMembersInjector,
      Provider<EntrustMainModel> modelProvider) {
    this.entrustMainPresenterMembersInjector = entrustMainPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public EntrustMainPresenter get() {
    // Every call yields a separately constructed presenter. injectMembers injects into the given
    // instance and returns it.
    return MembersInjectors.injectMembers(
        entrustMainPresenterMembersInjector, new EntrustMainPresenter(modelProvider.get()));
  }

  public static Factory<EntrustMainPresenter> create(
      MembersInjector<EntrustMainPresenter> entrustMainPresenterMembersInjector,
      Provider<EntrustMainModel> modelProvider) {
    return new EntrustMainPresenter_Factory(entrustMainPresenterMembersInjector, modelProvider);
  }
}
