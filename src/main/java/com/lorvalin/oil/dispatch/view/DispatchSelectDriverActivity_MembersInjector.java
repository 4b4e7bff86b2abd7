/*
 * Sets the presenter field of a DispatchSelectDriverActivity: the injector holds one Provider and,
 * for each activity it receives, asks that Provider for a presenter and assigns it to the
 * package-visible field.
 */
package com.lorvalin.oil.dispatch.view;

import com.lorvalin.oil.dispatch.presenter.DispatchSelectDriverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchSelectDriverActivity_MembersInjector implements MembersInjector<DispatchSelectDriverActivity> {
  /**
   * Asked for a presenter once for every activity that is injected.
   */
  private final Provider<DispatchSelectDriverPresenter> presenterProvider;

  public DispatchSelectDriverActivity_MembersInjector(Provider<DispatchSelectDriverPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchSelectDriverActivity> create(Provider<DispatchSelectDriverPresenter> presenterProvider) {
    return new DispatchSelectDriverActivity_MembersInjector(presenterProvider);
  }

  /**
   * Rejects a null activity with a NullPointerException, so a bad call fails before the field is
   * set.
   */
  @Override
  public void injectMembers(DispatchSelectDriverActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment without a null check and without creating an injector.
   */
  public static void injectPresenter(DispatchSelectDriverActivity instance, Provider<DispatchSelectDriverPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
