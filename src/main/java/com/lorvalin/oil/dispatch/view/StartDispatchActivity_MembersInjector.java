/*
 * Assigns the presenter field of a StartDispatchActivity from a Provider. Both injectMembers and
 * the static injectPresenter ask the provider on every call. Whether two activities share one
 * presenter therefore depends on the provider, not on this class.
 */
package com.lorvalin.oil.dispatch.view;

import com.lorvalin.oil.dispatch.presenter.StartDiapatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartDispatchActivity_MembersInjector implements MembersInjector<StartDispatchActivity> {
  private final Provider<StartDiapatchPresenter> presenterProvider;

  public StartDispatchActivity_MembersInjector(Provider<StartDiapatchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartDispatchActivity> create(
      Provider<StartDiapatchPresenter> presenterProvider) {
    return new StartDispatchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StartDispatchActivity instance) {
    // Rejects a null activity with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static form has no null check; a null instance throws NullPointerException at the
   * assignment, after provider.get() has already run.
   */
  public static void injectPresenter(StartDispatchActivity instance,
      Provider<StartDiapatchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
