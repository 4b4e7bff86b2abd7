/*
 * Dagger members injector for CustomMeFragment that sets the fragment's presenter from a Provider.
 * It is used either through an instance made by create and injectMembers, or through the static
 * injectPresenter.
 */
package com.lorvalin.oil.customer.view.main;

import com.lorvalin.oil.customer.presenter.person.CustomMePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomMeFragment_MembersInjector implements MembersInjector<CustomMeFragment> {
  private final Provider<CustomMePresenter> presenterProvider;

  public CustomMeFragment_MembersInjector(Provider<CustomMePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomMeFragment> create(Provider<CustomMePresenter> presenterProvider) {
    return new CustomMeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomMeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so a repeat injection replaces the presenter
    // with whatever get() returns then.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Skips the null check injectMembers does, so a null fragment fails with a bare
   * NullPointerException.
   */
  public static void injectPresenter(CustomMeFragment instance, Provider<CustomMePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
