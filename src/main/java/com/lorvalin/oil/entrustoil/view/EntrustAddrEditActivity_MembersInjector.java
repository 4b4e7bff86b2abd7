/*
 * Supplies EntrustAddrEditActivity with its presenter: the injector keeps a Provider and, on each
 * injection, writes the value that provider returns into the activity's presenter field.
 */
package com.lorvalin.oil.entrustoil.view;

import com.lorvalin.oil.entrustoil.presenter.EntrustAddrPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 代他拉油服务地址编辑界面
 *
 */
public final class EntrustAddrEditActivity_MembersInjector implements MembersInjector<EntrustAddrEditActivity> {
  /**
   * get() is called once per injection, so whether activities share a presenter depends on how
   * this provider is scoped.
   */
  private final Provider<EntrustAddrPresenter> presenterProvider;

  public EntrustAddrEditActivity_MembersInjector(Provider<EntrustAddrPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EntrustAddrEditActivity> create(Provider<EntrustAddrPresenter> presenterProvider) {
    return new EntrustAddrEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EntrustAddrEditActivity instance) {
    // A null target fails fast with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EntrustAddrEditActivity instance, Provider<EntrustAddrPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
