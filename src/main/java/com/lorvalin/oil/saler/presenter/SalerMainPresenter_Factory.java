/*
 * Dagger factory that builds a SalerMainPresenter around a model taken from the provider, then
 * runs the members injector on it before handing it out; create wraps both dependencies in a new
 * factory.
 */
package com.lorvalin.oil.saler.presenter;

import com.lorvalin.oil.saler.model.SalerMainModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SalerMainPresenter_Factory implements Factory<SalerMainPresenter> {
  private final MembersInjector<SalerMainPresenter> salerMainPresenterMembersInjector;
  private final Provider<SalerMainModel> mainModelProvider;

  public SalerMainPresenter_Factory(
      MembersInjector<SalerMainPresenter> salerMainPresenterMembersInjector,
      Provider<SalerMainModel> mainModelProvider) {
    this.salerMainPresenterMembersInjector = salerMainPresenterMembersInjector;
    this.mainModelProvider = mainModelProvider;
  }

  @Override
  public SalerMainPresenter get() {
    // Each get builds a new presenter with a model taken from the provider, and injected fields
    // are filled only after the constructor has run.
    return MembersInjectors.injectMembers(
        salerMainPresenterMembersInjector, new SalerMainPresenter(mainModelProvider.get()));
  }

  public static Factory<SalerMainPresenter> create(
      MembersInjector<SalerMainPresenter> salerMainPresenterMembersInjector,
      Provider<SalerMainModel> mainModelProvider) {
    return new SalerMainPresenter_Factory(salerMainPresenterMembersInjector, mainModelProvider);
  }
}
