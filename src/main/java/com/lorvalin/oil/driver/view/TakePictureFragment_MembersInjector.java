/*
 * Supplies a TakePictureFragment with its TakePicturePresenter. The injector keeps the Provider it
 * was built with, and each injection writes presenterProvider.get() straight into the fragment's
 * presenter field, so that field must be reachable from this package.
 */
package com.lorvalin.oil.driver.view;

import com.lorvalin.oil.driver.presenter.TakePicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakePictureFragment_MembersInjector implements MembersInjector<TakePictureFragment> {
  private final Provider<TakePicturePresenter> presenterProvider;

  public TakePictureFragment_MembersInjector(Provider<TakePicturePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TakePictureFragment> create(
      Provider<TakePicturePresenter> presenterProvider) {
    return new TakePictureFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TakePictureFragment instance) {
    // Only injectMembers rejects a null fragment; the static injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for callers holding a Provider but no injector. It takes presenterProvider.get()
   * on every call, so whether two fragments share one presenter depends on the Provider.
   */
  public static void injectPresenter(
      TakePictureFragment instance, Provider<TakePicturePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
