/*
 * Supplies DeliveryAddrPresenter instances for injection. get builds a new presenter around the
 * model taken from modelProvider and then runs the members injector over it before returning it.
 * create is a static shortcut to the constructor.
 */
package com.lorvalin.oil.customer.presenter;

import com.lorvalin.oil.customer.model.DeliverAddressModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeliveryAddrPresenter_Factory implements Factory<DeliveryAddrPresenter> {
  private final MembersInjector<DeliveryAddrPresenter> deliveryAddrPresenterMembersInjector;
  private final Provider<DeliverAddressModel> modelProvider;

  public DeliveryAddrPresenter_Factory(
      MembersInjector<DeliveryAddrPresenter> deliveryAddrPresenterMembersInjector,
      Provider<DeliverAddressModel> modelProvider) {
    this.deliveryAddrPresenterMembersInjector = deliveryAddrPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryAddrPresenter get() {
    // Constructor injection happens first, so the model is in place before member injection fills
    // any injectable fields. Each call asks modelProvider again and returns a separate presenter.
    return MembersInjectors.injectMembers(
        deliveryAddrPresenterMembersInjector, new DeliveryAddrPresenter(modelProvider.get()));
  }

  public static Factory<DeliveryAddrPresenter> create(
      MembersInjector<DeliveryAddrPresenter> deliveryAddrPresenterMembersInjector,
      Provider<DeliverAddressModel> modelProvider) {
    return new DeliveryAddrPresenter_Factory(deliveryAddrPresenterMembersInjector, modelProvider);
  }
}
