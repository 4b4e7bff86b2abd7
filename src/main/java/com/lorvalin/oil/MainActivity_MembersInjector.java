/*
 * Dagger members injector for MainActivity that writes the activity's presenter field from a
 * Provider. It can be used as an instance (create, then injectMembers) or through the static
 * injectPresenter.
 */
package com.lorvalin.oil;

import com.lorvalin.oil.presenter.main.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once. Whether activities share one presenter depends on the
    // provider's scope, not on this class.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, there is no explicit null check here, so a null instance fails with a
   * plain NullPointerException on the field write.
   */
  public static void injectPresenter(MainActivity instance, Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
