/*
 * Sets the presenter field of a DispatchSelectChildFragment: the injector holds one Provider, and
 * each injection asks it for a presenter and assigns it directly to the package-visible field.
 */
package com.lorvalin.oil.dispatch.view;

import com.lorvalin.oil.dispatch.presenter.DispatchSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchSelectChildFragment_MembersInjector implements MembersInjector<DispatchSelectChildFragment> {
  /**
   * Every injectMembers call asks this provider again; whether it returns a new or shared
   * presenter depends on how it is bound.
   */
  private final Provider<DispatchSelectPresenter> presenterProvider;

  public DispatchSelectChildFragment_MembersInjector(Provider<DispatchSelectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchSelectChildFragment> create(Provider<DispatchSelectPresenter> presenterProvider) {
    return new DispatchSelectChildFragment_MembersInjector(presenterProvider);
  }

  /**
   * Refuses a null fragment with a NullPointerException before touching the field.
   */
  @Override
  public void injectMembers(DispatchSelectChildFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers without a null check or an injector instance.
   */
  public static void injectPresenter(DispatchSelectChildFragment instance, Provider<DispatchSelectPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
