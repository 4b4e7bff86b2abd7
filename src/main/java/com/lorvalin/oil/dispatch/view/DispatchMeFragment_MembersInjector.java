/*
 * Fills the presenter field of DispatchMeFragment from a Dagger Provider, through an instance made
 * by create or through the static injectPresenter.
 */
package com.lorvalin.oil.dispatch.view;

import com.lorvalin.oil.dispatch.presenter.DispatchMePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchMeFragment_MembersInjector
    implements MembersInjector<DispatchMeFragment> {
  private final Provider<DispatchMePresenter> presenterProvider;

  public DispatchMeFragment_MembersInjector(Provider<DispatchMePresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchMeFragment> create(
      Provider<DispatchMePresenter> presenterProvider) {

    return new DispatchMeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DispatchMeFragment instance) {
    // A null fragment throws NullPointerException here; injectPresenter skips this check and fails
    // on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new Provider.get result, so whether fragments share a presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DispatchMeFragment instance, Provider<DispatchMePresenter> presenterProvider) {

    instance.presenter = presenterProvider.get();
  }
}
