/*
 * Gives SureOrderActivity its presenter by taking one from a Provider and writing it into the
 * activity's package-visible presenter field. create wraps a provider so the component can use it.
 */
package com.lorvalin.oil.customer.view;

import com.lorvalin.oil.customer.presenter.SureOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SureOrderActivity_MembersInjector implements MembersInjector<SureOrderActivity> {
  private final Provider<SureOrderPresenter> presenterProvider;

  public SureOrderActivity_MembersInjector(Provider<SureOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SureOrderActivity> create(
      Provider<SureOrderPresenter> presenterProvider) {
    return new SureOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SureOrderActivity instance) {
    // A null activity is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that sets only the presenter and does no null check.
   */
  public static void injectPresenter(
      SureOrderActivity instance, Provider<SureOrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
