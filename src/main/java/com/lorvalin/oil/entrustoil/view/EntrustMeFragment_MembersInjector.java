/*
 * Dagger members injector that sets EntrustMeFragment's presenter field from a Provider, so the
 * fragment gets its presenter when its injection runs.
 */
package com.lorvalin.oil.entrustoil.view;

import com.lorvalin.oil.entrustoil.presenter.EntrustMePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntrustMeFragment_MembersInjector implements MembersInjector<EntrustMeFragment> {
  private final Provider<EntrustMePresenter> presenterProvider;

  public EntrustMeFragment_MembersInjector(Provider<EntrustMePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EntrustMeFragment> create(
      Provider<EntrustMePresenter> presenterProvider) {
    return new EntrustMeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EntrustMeFragment instance) {
    // A null fragment is rejected before any provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but with no null check on the instance.
   */
  public static void injectPresenter(
      EntrustMeFragment instance, Provider<EntrustMePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
