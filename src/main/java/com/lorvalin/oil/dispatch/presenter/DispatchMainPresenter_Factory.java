/*
 * Builds DispatchMainPresenter instances for Dagger. get asks the model provider for a
 * DispatchMainModel, constructs the presenter with it, then runs the members injector on the new
 * instance and returns it. The static create method is a shortcut to the constructor.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.lorvalin.oil.dispatch.model.DispatchMainModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DispatchMainPresenter_Factory implements Factory<DispatchMainPresenter> {
  private final MembersInjector<DispatchMainPresenter> dispatchMainPresenterMembersInjector;
  private final Provider<DispatchMainModel> mainModelProvider;

  public DispatchMainPresenter_Factory(
      MembersInjector<DispatchMainPresenter> dispatchMainPresenterMembersInjector, 
      Provider<DispatchMainModel> mainModelProvider) {
    this.dispatchMainPresenterMembersInjector = dispatchMainPresenterMembersInjector;
    this.mainModelProvider = mainModelProvider;
  }

  @Override
  public DispatchMainPresenter get() {
    // Member injection runs after construction, so injected members are not yet set while the
    // presenter constructor runs.
    return MembersInjectors.injectMembers(
        dispatchMainPresenterMembersInjector, new DispatchMainPresenter(mainModelProvider.get()));
  }

  public static Factory<DispatchMainPresenter> create(
      MembersInjector<DispatchMainPresenter> dispatchMainPresenterMembersInjector, 
      Provider<DispatchMainModel> mainModelProvider) {
    return new DispatchMainPresenter_Factory(dispatchMainPresenterMembersInjector, mainModelProvider);
  }
}
