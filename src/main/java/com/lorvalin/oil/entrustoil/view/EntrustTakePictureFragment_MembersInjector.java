/*
 * Sets the presenter field on an EntrustTakePictureFragment from a Provider. create wraps the
 * provider, and injectMembers rejects a null fragment with NullPointerException before assigning.
 */
package com.lorvalin.oil.entrustoil.view;

import com.lorvalin.oil.entrustoil.presenter.EntrustTakePicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntrustTakePictureFragment_MembersInjector implements MembersInjector<EntrustTakePictureFragment> {
  private final Provider<EntrustTakePicturePresenter> presenterProvider;

  public EntrustTakePictureFragment_MembersInjector(
      Provider<EntrustTakePicturePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EntrustTakePictureFragment> create(
      Provider<EntrustTakePicturePresenter> presenterProvider) {
    return new EntrustTakePictureFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EntrustTakePictureFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so whether fragments share a presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }
}
