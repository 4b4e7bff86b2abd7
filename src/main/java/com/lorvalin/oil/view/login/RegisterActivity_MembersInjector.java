/*
 * Sets RegisterActivity's presenter field from a Provider<LoginPresenter>. injectMembers rejects a
 * null activity with a NullPointerException, while the static injectPresenter assigns without that
 * check.
 */
package com.lorvalin.oil.view.login;

import com.lorvalin.oil.presenter.login.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector
    implements MembersInjector<RegisterActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new RegisterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes whatever instance the provider returns on this call, so whether activities share one
    // presenter depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RegisterActivity instance,
      Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
