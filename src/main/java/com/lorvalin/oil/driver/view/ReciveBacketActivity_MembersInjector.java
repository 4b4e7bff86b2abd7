/*
 * Sets ReciveBacketActivity's presenter field from a Provider, calling get() once for each
 * injection. injectMembers throws a NullPointerException for a null activity. The static
 * injectPresenter makes the same assignment and has no null check.
 */
package com.lorvalin.oil.driver.view;

import com.lorvalin.oil.driver.presenter.ReciverBacketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReciveBacketActivity_MembersInjector implements MembersInjector<ReciveBacketActivity> {
  private final Provider<ReciverBacketPresenter> presenterProvider;

  public ReciveBacketActivity_MembersInjector(Provider<ReciverBacketPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReciveBacketActivity> create(
      Provider<ReciverBacketPresenter> presenterProvider) {
    return new ReciveBacketActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReciveBacketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this class must stay in the activity's package to write it.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ReciveBacketActivity instance, Provider<ReciverBacketPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
