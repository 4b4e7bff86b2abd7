/*
 * Supplies EntrustAddrPresenter objects as a Dagger Factory. get takes a model from modelProvider,
 * passes it to the presenter's constructor, and runs the members injector over the result.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.lorvalin.oil.entrustoil.model.EntrustAddrModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EntrustAddrPresenter_Factory implements Factory<EntrustAddrPresenter> {
  private final MembersInjector<EntrustAddrPresenter> entrustAddrPresenterMembersInjector;

  private final Provider<EntrustAddrModel> modelProvider;

  public EntrustAddrPresenter_Factory(
      MembersInjector<EntrustAddrPresenter> entrustAddrPresenterMembersInjector,
      Provider<EntrustAddrModel> modelProvider) {
    this.entrustAddrPresenterMembersInjector = entrustAddrPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public EntrustAddrPresenter get() {
    // A fresh presenter is built on every call, never reused. injectMembers applies the injector
    // and returns that same object.
    return MembersInjectors.injectMembers(
        entrustAddrPresenterMembersInjector, new EntrustAddrPresenter(modelProvider.get()));
  }

  public static Factory<EntrustAddrPresenter> create(
      MembersInjector<EntrustAddrPresenter> entrustAddrPresenterMembersInjector,
      Provider<EntrustAddrModel> modelProvider) {
    return new EntrustAddrPresenter_Factory(entrustAddrPresenterMembersInjector, modelProvider);
  }
}
