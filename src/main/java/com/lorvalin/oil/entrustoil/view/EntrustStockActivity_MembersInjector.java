/*
 * Dagger members injector that sets EntrustStockActivity's presenter field from a Provider, so the
 * activity gets its presenter when its injection runs.
 */
package com.lorvalin.oil.entrustoil.view;

import com.lorvalin.oil.entrustoil.presenter.EntrusStockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntrustStockActivity_MembersInjector implements MembersInjector<EntrustStockActivity> {
  private final Provider<EntrusStockPresenter> presenterProvider;

  public EntrustStockActivity_MembersInjector(Provider<EntrusStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EntrustStockActivity> create(
      Provider<EntrusStockPresenter> presenterProvider) {
    return new EntrustStockActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EntrustStockActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but with no null check on the instance.
   */
  public static void injectPresenter(
      EntrustStockActivity instance, Provider<EntrusStockPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
