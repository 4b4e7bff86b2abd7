/*
 * Dagger factory that builds a SalerMePresenter around a model taken from the provider, then runs
 * the members injector on it before handing it out; create wraps both dependencies.
 */
package com.lorvalin.oil.saler.presenter;

import com.lorvalin.oil.saler.model.SalerMeModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SalerMePresenter_Factory implements Factory<SalerMePresenter> {
  private final MembersInjector<SalerMePresenter> salerMePresenterMembersInjector;
  private final Provider<SalerMeModel> modelProvider;

  public SalerMePresenter_Factory(
      MembersInjector<SalerMePresenter> salerMePresenterMembersInjector,
      Provider<SalerMeModel> modelProvider) {
    this.salerMePresenterMembersInjector = salerMePresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalerMePresenter get() {
    // Each get builds a new presenter with a model from the provider, and injected fields are
    // filled only after construction.
    return MembersInjectors.injectMembers(
        salerMePresenterMembersInjector, new SalerMePresenter(modelProvider.get()));
  }

  public static Factory<SalerMePresenter> create(
      MembersInjector<SalerMePresenter> salerMePresenterMembersInjector,
      Provider<SalerMeModel> modelProvider) {
    return new SalerMePresenter_Factory(salerMePresenterMembersInjector, modelProvider);
  }
}
