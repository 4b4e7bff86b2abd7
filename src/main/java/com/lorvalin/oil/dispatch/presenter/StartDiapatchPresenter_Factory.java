/*
 * Builds StartDiapatchPresenter instances for Dagger. get takes a StartDispatchModel from the
 * provider, constructs the presenter with it, applies the members injector to the new object and
 * returns it. The static create method builds the factory from those two collaborators.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.lorvalin.oil.dispatch.model.StartDispatchModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StartDiapatchPresenter_Factory implements Factory<StartDiapatchPresenter> {
  private final MembersInjector<StartDiapatchPresenter> startDiapatchPresenterMembersInjector;
  private final Provider<StartDispatchModel> mainModelProvider;

  public StartDiapatchPresenter_Factory(
      MembersInjector<StartDiapatchPresenter> startDiapatchPresenterMembersInjector, 
      Provider<StartDispatchModel> mainModelProvider) {
    this.startDiapatchPresenterMembersInjector = startDiapatchPresenterMembersInjector;
    this.mainModelProvider = mainModelProvider;
  }

  @Override
  public StartDiapatchPresenter get() {
    // Each get call builds a new presenter; this factory caches no instance.
    return MembersInjectors.injectMembers(
        startDiapatchPresenterMembersInjector, new StartDiapatchPresenter(mainModelProvider.get()));
  }

  public static Factory<StartDiapatchPresenter> create(
      MembersInjector<StartDiapatchPresenter> startDiapatchPresenterMembersInjector, 
      Provider<StartDispatchModel> mainModelProvider) {
    return new StartDiapatchPresenter_Factory(
        startDiapatchPresenterMembersInjector, mainModelProvider);
  }
}
