/*
 * Supplies SureOrderPresenter instances for injection. get builds a presenter with the model from
 * modelProvider, then runs the members injector over it. create is a static shortcut to the
 * constructor.
 */
package com.lorvalin.oil.customer.presenter;

import com.lorvalin.oil.customer.model.SureOrderModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SureOrderPresenter_Factory implements Factory<SureOrderPresenter> {
  private final MembersInjector<SureOrderPresenter> sureOrderPresenterMembersInjector;
  private final Provider<SureOrderModel> modelProvider;

  public SureOrderPresenter_Factory(
      MembersInjector<SureOrderPresenter> sureOrderPresenterMembersInjector,
      Provider<SureOrderModel> modelProvider) {
    this.sureOrderPresenterMembersInjector = sureOrderPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public SureOrderPresenter get() {
    // Constructor injection comes before member injection, and every call creates a separate
    // presenter with a model fetched from modelProvider.
    return MembersInjectors.injectMembers(
        sureOrderPresenterMembersInjector, new SureOrderPresenter(modelProvider.get()));
  }

  public static Factory<SureOrderPresenter> create(
      MembersInjector<SureOrderPresenter> sureOrderPresenterMembersInjector,
      Provider<SureOrderModel> modelProvider) {
    return new SureOrderPresenter_Factory(sureOrderPresenterMembersInjector, modelProvider);
  }
}
