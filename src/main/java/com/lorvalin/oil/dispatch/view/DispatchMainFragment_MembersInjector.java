/*
 * Fills the presenter field of DispatchMainFragment from a Dagger Provider, either through an
 * instance made by create or through the static injectPresenter.
 */
package com.lorvalin.oil.dispatch.view;

import com.lorvalin.oil.dispatch.presenter.DispatchMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchMainFragment_MembersInjector
    implements MembersInjector<DispatchMainFragment> {
  private final Provider<DispatchMainPresenter> presenterProvider;

  public DispatchMainFragment_MembersInjector(Provider<DispatchMainPresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchMainFragment> create(
      Provider<DispatchMainPresenter> presenterProvider) {

    return new DispatchMainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DispatchMainFragment instance) {
    // A null fragment fails at once with NullPointerException; injectPresenter below has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get is called on each injection, so whether fragments share a presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DispatchMainFragment instance, Provider<DispatchMainPresenter> presenterProvider) {

    instance.presenter = presenterProvider.get();
  }
}
