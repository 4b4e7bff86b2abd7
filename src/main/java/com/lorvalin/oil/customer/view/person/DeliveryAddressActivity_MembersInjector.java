/*
 * Supplies DeliveryAddressActivity with its presenter. injectMembers rejects a null activity with
 * a NullPointerException, then sets the presenter field from the stored provider.
 */
package com.lorvalin.oil.customer.view.person;

import com.lorvalin.oil.customer.presenter.DeliveryAddrPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryAddressActivity_MembersInjector implements MembersInjector<DeliveryAddressActivity> {
  private final Provider<DeliveryAddrPresenter> presenterProvider;

  public DeliveryAddressActivity_MembersInjector(Provider<DeliveryAddrPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliveryAddressActivity> create(Provider<DeliveryAddrPresenter> presenterProvider) {
    return new DeliveryAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeliveryAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static form takes its provider on each call and skips the null check, so a null activity
   * fails on the field write.
   */
  public static void injectPresenter(DeliveryAddressActivity instance, Provider<DeliveryAddrPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
