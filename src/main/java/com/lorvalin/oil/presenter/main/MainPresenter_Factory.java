/*
 * Dagger factory for MainPresenter. Each get call creates a new presenter from the MainModel that
 * modelProvider returns, then applies the members injector to it before returning it. create
 * builds a new factory from an injector and a provider.
 */
package com.lorvalin.oil.presenter.main;

import com.lorvalin.oil.model.main.MainModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<MainModel> modelProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector, Provider<MainModel> modelProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainPresenter get() {
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(modelProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector, Provider<MainModel> modelProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, modelProvider);
  }
}
