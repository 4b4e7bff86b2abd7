/*
 * Creates DispatchSelectDriverPresenter instances for Dagger. get obtains a
 * DispatchSelectDriverModel from the provider, constructs the presenter with it, runs the members
 * injector on that instance and then returns it. The static create method builds the factory from
 * the same two collaborators.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.lorvalin.oil.dispatch.model.DispatchSelectDriverModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DispatchSelectDriverPresenter_Factory implements Factory<DispatchSelectDriverPresenter> {
  /**
   * Applied to each presenter after its constructor runs, so code in the constructor sees only the
   * model.
   */
  private final MembersInjector<DispatchSelectDriverPresenter> dispatchSelectDriverPresenterMembersInjector;
  private final Provider<DispatchSelectDriverModel> modelProvider;

  public DispatchSelectDriverPresenter_Factory(
      MembersInjector<DispatchSelectDriverPresenter> dispatchSelectDriverPresenterMembersInjector, 
      Provider<DispatchSelectDriverModel> modelProvider) {
    this.dispatchSelectDriverPresenterMembersInjector = dispatchSelectDriverPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public DispatchSelectDriverPresenter get() {
    return MembersInjectors.injectMembers(
        dispatchSelectDriverPresenterMembersInjector,
        new DispatchSelectDriverPresenter(modelProvider.get()));
  }

  /**
   * Does the same as calling the constructor; this is the static entry point.
   */
  public static Factory<DispatchSelectDriverPresenter> create(
      MembersInjector<DispatchSelectDriverPresenter> dispatchSelectDriverPresenterMembersInjector,
      Provider<DispatchSelectDriverModel> modelProvider) {
    return new DispatchSelectDriverPresenter_Factory(
        dispatchSelectDriverPresenterMembersInjector, modelProvider);
  }
}
