/*
 * Assigns NewsNoticeActivity.presenter from a Provider; the component's inject(this) call in
 * initInjector uses it. injectMembers rejects a null activity and asks the provider for a
 * presenter on each call. Whether that is a new instance depends on the provider's scope.
 */
package com.lorvalin.oil.customer.view;

import com.lorvalin.oil.customer.presenter.NewNoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsNoticeActivity_MembersInjector implements MembersInjector<NewsNoticeActivity> {
  private final Provider<NewNoticePresenter> presenterProvider;

  public NewsNoticeActivity_MembersInjector(Provider<NewNoticePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsNoticeActivity> create(
      Provider<NewNoticePresenter> presenterProvider) {
    return new NewsNoticeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsNoticeActivity instance) {
    // Fails fast with a message, before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form used without an injector instance; it does not check instance for null.
   */
  public static void injectPresenter(NewsNoticeActivity instance,
      Provider<NewNoticePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
