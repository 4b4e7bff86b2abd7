/*
 * Assigns a SalerOrderPresenter from its Provider into the presenter field of
 * SalerOrderChildFragment. injectMembers throws on a null fragment before assigning, while the
 * static injectPresenter assigns directly.
 */
package com.lorvalin.oil.saler.view;

import com.lorvalin.oil.saler.presenter.SalerOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalerOrderChildFragment_MembersInjector implements MembersInjector<SalerOrderChildFragment> {
  private final Provider<SalerOrderPresenter> presenterProvider;

  public SalerOrderChildFragment_MembersInjector(Provider<SalerOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SalerOrderChildFragment> create(
      Provider<SalerOrderPresenter> presenterProvider) {
    return new SalerOrderChildFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SalerOrderChildFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter must be set before initViews runs, since initView calls presenter.attachView.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SalerOrderChildFragment instance,
      Provider<SalerOrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
