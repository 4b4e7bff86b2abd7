/*
 * Fills the presenter field of an OilNumberActivity from a Dagger Provider. create wraps the
 * provider, injectMembers assigns one fresh presenter to a given activity and rejects null, and
 * injectPresenter does the same assignment without that check.
 */
package com.lorvalin.oil.customer.view.person;

import com.lorvalin.oil.customer.presenter.person.OilNumberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OilNumberActivity_MembersInjector implements MembersInjector<OilNumberActivity> {
  private final Provider<OilNumberPresenter> presenterProvider;

  public OilNumberActivity_MembersInjector(Provider<OilNumberPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OilNumberActivity> create(
      Provider<OilNumberPresenter> presenterProvider) {
    return new OilNumberActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OilNumberActivity instance) {
    // A null activity throws NullPointerException before any presenter is requested from the
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OilNumberActivity instance, Provider<OilNumberPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
