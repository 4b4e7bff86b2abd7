/*
 * Sets the presenter field of CheckImgActivity from a Provider. injectMembers rejects a null
 * activity with NullPointerException before assigning; the static injectPresenter assigns without
 * that check. Each call takes a new get() from the provider, so whether presenters are shared
 * depends on the provider passed in.
 */
package com.lorvalin.oil.customer.view.person;

import com.lorvalin.oil.customer.presenter.person.CheckImgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckImgActivity_MembersInjector implements MembersInjector<CheckImgActivity> {
  private final Provider<CheckImgPresenter> presenterProvider;

  public CheckImgActivity_MembersInjector(Provider<CheckImgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckImgActivity> create(
      Provider<CheckImgPresenter> presenterProvider) {
    return new CheckImgActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckImgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CheckImgActivity instance, Provider<CheckImgPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
