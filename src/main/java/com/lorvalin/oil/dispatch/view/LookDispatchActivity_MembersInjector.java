/*
 * Assigns the presenter field of a LookDispatchActivity from a Provider. Each call to
 * injectMembers or injectPresenter asks the provider again, so whether the activity receives a new
 * or a shared presenter depends on that provider.
 */
package com.lorvalin.oil.dispatch.view;

import com.lorvalin.oil.dispatch.presenter.StartDiapatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookDispatchActivity_MembersInjector implements MembersInjector<LookDispatchActivity> {
  private final Provider<StartDiapatchPresenter> presenterProvider;

  public LookDispatchActivity_MembersInjector(Provider<StartDiapatchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LookDispatchActivity> create(Provider<StartDiapatchPresenter> presenterProvider) {
    return new LookDispatchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LookDispatchActivity instance) {
    // A null activity fails fast with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form has no null check; a null instance throws
   * NullPointerException at the assignment, after the provider has been called.
   */
  public static void injectPresenter(LookDispatchActivity instance, Provider<StartDiapatchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
