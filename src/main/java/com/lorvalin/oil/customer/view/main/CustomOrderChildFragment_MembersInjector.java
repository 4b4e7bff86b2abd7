/*
 * Fills CustomOrderChildFragment's presenter field from a Provider, so each injection gets
 * whatever instance the Provider returns.
 */
package com.lorvalin.oil.customer.view.main;

import com.lorvalin.oil.customer.presenter.main.CustomOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomOrderChildFragment_MembersInjector
    implements MembersInjector<CustomOrderChildFragment> {
  /**
   * Supplied by the component; get is called once per injection.
   */
  private final Provider<CustomOrderPresenter> presenterProvider;

  public CustomOrderChildFragment_MembersInjector(
      Provider<CustomOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomOrderChildFragment> create(
      Provider<CustomOrderPresenter> presenterProvider) {
    return new CustomOrderChildFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomOrderChildFragment instance) {
    // Rejects a null fragment before touching it, so the failure shows up here rather than at the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectPresenter(
      CustomOrderChildFragment instance, Provider<CustomOrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
