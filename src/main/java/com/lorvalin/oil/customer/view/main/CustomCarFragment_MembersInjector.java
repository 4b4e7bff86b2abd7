/*
 * Fills the presenter field of CustomCarFragment from a Dagger Provider. Both injectMembers and
 * the static injectPresenter assign presenterProvider.get(), but only injectMembers rejects a null
 * fragment, by throwing NullPointerException.
 */
package com.lorvalin.oil.customer.view.main;

import com.lorvalin.oil.customer.presenter.main.CustomCarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomCarFragment_MembersInjector implements MembersInjector<CustomCarFragment> {
  private final Provider<CustomCarPresenter> presenterProvider;

  public CustomCarFragment_MembersInjector(Provider<CustomCarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomCarFragment> create(
      Provider<CustomCarPresenter> presenterProvider) {
    return new CustomCarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomCarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on each injection, so whether the same presenter is reused depends on
    // how it is provided.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CustomCarFragment instance, Provider<CustomCarPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
