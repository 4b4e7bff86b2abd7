package com.lorvalin.oil.saler.presenter;

import com.lorvalin.oil.saler.model.SalerNewsModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a SalerNewsPresenter around a model taken from the provider, then
 * runs the members injector on it before handing it out; create wraps both dependencies.
 */
public final class SalerNewsPresenter_Factory implements Factory<SalerNewsPresenter> {
  private final MembersInjector<SalerNewsPresenter> salerNewsPresenterMembersInjector;
  private final Provider<SalerNewsModel> modelProvider;

  public SalerNewsPresenter_Factory(
      MembersInjector<SalerNewsPresenter> salerNewsPresenterMembersInjector,
      Provider<SalerNewsModel> modelProvider) {
    this.salerNewsPresenterMembersInjector = salerNewsPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalerNewsPresenter get() {
    // Each get builds a new presenter with a model from the provider, and injected fields are
    // filled only after the constructor has run.
    return MembersInjectors.injectMembers(
        salerNewsPresenterMembersInjector, new SalerNewsPresenter(modelProvider.get()));
  }

  public static Factory<SalerNewsPresenter> create(
      MembersInjector<SalerNewsPresenter> salerNewsPresenterMembersInjector,
      Provider<SalerNewsModel> modelProvider) {
    return new SalerNewsPresenter_Factory(salerNewsPresenterMembersInjector, modelProvider);
  }
}
