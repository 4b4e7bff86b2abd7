/*
 * Supplies NewNoticePresenter instances for injection. get constructs a presenter around the model
 * from modelProvider, then applies the members injector to it. create is a static wrapper around
 * the constructor.
 */
package com.lorvalin.oil.customer.presenter;

import com.lorvalin.oil.customer.model.NewNoticeModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewNoticePresenter_Factory implements Factory<NewNoticePresenter> {
  private final MembersInjector<NewNoticePresenter> newNoticePresenterMembersInjector;
  private final Provider<NewNoticeModel> modelProvider;

  public NewNoticePresenter_Factory(
      MembersInjector<NewNoticePresenter> newNoticePresenterMembersInjector,
      Provider<NewNoticeModel> modelProvider) {
    this.newNoticePresenterMembersInjector = newNoticePresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewNoticePresenter get() {
    // The constructor receives the model before member injection runs, and each call yields a new
    // presenter with a freshly requested model.
    return MembersInjectors.injectMembers(
        newNoticePresenterMembersInjector, new NewNoticePresenter(modelProvider.get()));
  }

  public static Factory<NewNoticePresenter> create(
      MembersInjector<NewNoticePresenter> newNoticePresenterMembersInjector,
      Provider<NewNoticeModel> modelProvider) {
    return new NewNoticePresenter_Factory(newNoticePresenterMembersInjector, modelProvider);
  }
}
