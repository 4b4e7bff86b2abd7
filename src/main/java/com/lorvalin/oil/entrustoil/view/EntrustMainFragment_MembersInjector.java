/*
 * Supplies EntrustMainFragment with its presenter by writing the value from a Provider into the
 * fragment's presenter field, once per injectMembers or injectPresenter call.
 */
package com.lorvalin.oil.entrustoil.view;

import com.lorvalin.oil.entrustoil.presenter.EntrustMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 代他拉油首页Fragment
 *
 */
public final class EntrustMainFragment_MembersInjector implements MembersInjector<EntrustMainFragment> {
  private final Provider<EntrustMainPresenter> presenterProvider;

  public EntrustMainFragment_MembersInjector(Provider<EntrustMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EntrustMainFragment> create(Provider<EntrustMainPresenter> presenterProvider) {
    return new EntrustMainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EntrustMainFragment instance) {
    // A null fragment fails with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static variant has no null check, so a null instance fails on the field write.
   */
  public static void injectPresenter(EntrustMainFragment instance, Provider<EntrustMainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
