/*
 * Dagger factory for LoginPresenter. Each get call builds a new presenter with the LoginModel
 * supplied by modelProvider, then runs the members injector on it before returning it. create is
 * the static entry point that wires an injector and a provider into a new factory.
 */
package com.lorvalin.oil.presenter.login;

import com.lorvalin.oil.model.login.LoginModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<LoginModel> modelProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginModel> modelProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(modelProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginModel> modelProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, modelProvider);
  }
}
