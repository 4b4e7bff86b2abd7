/*
 * Supplies DeliveryAddrEditActivity with its presenter. injectMembers rejects a null activity with
 * a NullPointerException. It then asks the stored provider for a DeliveryAddrPresenter and assigns
 * it to the activity's presenter field.
 */
package com.lorvalin.oil.customer.view.person;

import com.lorvalin.oil.customer.presenter.DeliveryAddrPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryAddrEditActivity_MembersInjector implements MembersInjector<DeliveryAddrEditActivity> {
  private final Provider<DeliveryAddrPresenter> presenterProvider;

  public DeliveryAddrEditActivity_MembersInjector(Provider<DeliveryAddrPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliveryAddrEditActivity> create(Provider<DeliveryAddrPresenter> presenterProvider) {
    return new DeliveryAddrEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeliveryAddrEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form takes its provider on each call and does not null-check
   * the activity, so a null activity fails on the field write.
   */
  public static void injectPresenter(DeliveryAddrEditActivity instance, Provider<DeliveryAddrPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
