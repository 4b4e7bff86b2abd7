/*
 * Produces EntrustMePresenter instances as a Dagger Factory. get obtains a model from
 * modelProvider, builds the presenter with it, and runs the members injector before returning it.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.lorvalin.oil.entrustoil.model.EntrustMeModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EntrustMePresenter_Factory implements Factory<EntrustMePresenter> {
  private final MembersInjector<EntrustMePresenter> entrustMePresenterMembersInjector;

  private final Provider<EntrustMeModel> modelProvider;

  public EntrustMePresenter_Factory(
      MembersInjector<EntrustMePresenter> entrustMePresenterMembersInjector,
      Provider<EntrustMeModel> modelProvider) {
    this.entrustMePresenterMembersInjector = entrustMePresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public EntrustMePresenter get() {
    // Each call makes a new presenter. injectMembers fills the instance's injectable members and
    // returns it.
    return MembersInjectors.injectMembers(
        entrustMePresenterMembersInjector, new EntrustMePresenter(modelProvider.get()));
  }

  public static Factory<EntrustMePresenter> create(
      MembersInjector<EntrustMePresenter> entrustMePresenterMembersInjector,
      Provider<EntrustMeModel> modelProvider) {
    return new EntrustMePresenter_Factory(entrustMePresenterMembersInjector, modelProvider);
  }
}
