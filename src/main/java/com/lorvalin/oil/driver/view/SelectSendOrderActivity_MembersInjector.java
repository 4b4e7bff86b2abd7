/*
 * Fills SelectSendOrderActivity's presenter field from a Provider, calling get() once for each
 * injection. injectMembers throws a NullPointerException when given a null activity. The static
 * injectPresenter does the same assignment and has no null check.
 */
package com.lorvalin.oil.driver.view;

import com.lorvalin.oil.driver.presenter.SelectSendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSendOrderActivity_MembersInjector implements MembersInjector<SelectSendOrderActivity> {
  private final Provider<SelectSendPresenter> presenterProvider;

  public SelectSendOrderActivity_MembersInjector(
      Provider<SelectSendPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectSendOrderActivity> create(
      Provider<SelectSendPresenter> presenterProvider) {
    return new SelectSendOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectSendOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this class has to live in the activity's package to assign
    // it.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SelectSendOrderActivity instance, Provider<SelectSendPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
