/*
 * Produces DispatchSelectPresenter instances for Dagger. get fetches a DispatchSelectModel from
 * mainModelProvider, constructs the presenter, applies the members injector to the new object and
 * returns it. The static create method builds this factory from the injector and the provider.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.lorvalin.oil.dispatch.model.DispatchSelectModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DispatchSelectPresenter_Factory implements Factory<DispatchSelectPresenter> {
  private final MembersInjector<DispatchSelectPresenter> dispatchSelectPresenterMembersInjector;
  /**
   * Asked on each get call, so each presenter receives whatever model instance the provider hands
   * out at that moment.
   */
  private final Provider<DispatchSelectModel> mainModelProvider;

  public DispatchSelectPresenter_Factory(
      MembersInjector<DispatchSelectPresenter> dispatchSelectPresenterMembersInjector, 
      Provider<DispatchSelectModel> mainModelProvider) {
    this.dispatchSelectPresenterMembersInjector = dispatchSelectPresenterMembersInjector;
    this.mainModelProvider = mainModelProvider;
  }

  @Override
  public DispatchSelectPresenter get() {
    return MembersInjectors.injectMembers(
        dispatchSelectPresenterMembersInjector,
        new DispatchSelectPresenter(mainModelProvider.get()));
  }

  public static Factory<DispatchSelectPresenter> create(
      MembersInjector<DispatchSelectPresenter> dispatchSelectPresenterMembersInjector,
      Provider<DispatchSelectModel> mainModelProvider) {
    return new DispatchSelectPresenter_Factory(dispatchSelectPresenterMembersInjector, mainModelProvider);
  }
}
