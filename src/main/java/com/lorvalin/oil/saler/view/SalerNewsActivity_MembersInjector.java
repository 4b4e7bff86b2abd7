/*
 * Sets the presenter field of a SalerNewsActivity from a Provider. create wraps the provider in an
 * injector, and injectMembers rejects a null activity before assigning. The static injectPresenter
 * does the same assignment without the null check.
 */
package com.lorvalin.oil.saler.view;

import com.lorvalin.oil.saler.presenter.SalerNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalerNewsActivity_MembersInjector implements MembersInjector<SalerNewsActivity> {
  private final Provider<SalerNewsPresenter> presenterProvider;

  public SalerNewsActivity_MembersInjector(Provider<SalerNewsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SalerNewsActivity> create(
      Provider<SalerNewsPresenter> presenterProvider) {
    return new SalerNewsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SalerNewsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new get() from the provider; whether that yields a new presenter
    // depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SalerNewsActivity instance,
      Provider<SalerNewsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
