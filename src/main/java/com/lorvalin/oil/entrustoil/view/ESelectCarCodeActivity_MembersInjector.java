/*
 * Fills ESelectCarCodeActivity's injected presenter field from a provider. injectMembers rejects a
 * null activity with NullPointerException, while the static injectPresenter assigns without that
 * check.
 */
package com.lorvalin.oil.entrustoil.view;

import com.lorvalin.oil.entrustoil.presenter.SelectCarCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ESelectCarCodeActivity_MembersInjector implements MembersInjector<ESelectCarCodeActivity> {
  private final Provider<SelectCarCodePresenter> presenterProvider;

  public ESelectCarCodeActivity_MembersInjector(Provider<SelectCarCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ESelectCarCodeActivity> create(
      Provider<SelectCarCodePresenter> presenterProvider) {
    return new ESelectCarCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ESelectCarCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reads the provider on each injection, so the provider's own scoping decides whether
    // activities share a presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ESelectCarCodeActivity instance, Provider<SelectCarCodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
