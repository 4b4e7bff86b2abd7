/*
 * Builds EntrusStockPresenter instances as a Dagger Factory. The model comes from the provider and
 * is passed to the @Inject constructor, then the members injector runs over the new object before
 * it is returned.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.lorvalin.oil.entrustoil.model.EntrustMeModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EntrusStockPresenter_Factory implements Factory<EntrusStockPresenter> {
  private final MembersInjector<EntrusStockPresenter> entrusStockPresenterMembersInjector;

  private final Provider<EntrustMeModel> _modelProvider;

  public EntrusStockPresenter_Factory(
      MembersInjector<EntrusStockPresenter> entrusStockPresenterMembersInjector,
      Provider<EntrustMeModel> _modelProvider) {
    this.entrusStockPresenterMembersInjector = entrusStockPresenterMembersInjector;
    this._modelProvider = _modelProvider;
  }

  @Override
  public EntrusStockPresenter get() {
    // Each call constructs a new presenter and asks _modelProvider for a model again;
    // injectMembers hands back the same instance it was given, after injecting it.
    return MembersInjectors.injectMembers(
        entrusStockPresenterMembersInjector, new EntrusStockPresenter(_modelProvider.get()));
  }

  public static Factory<EntrusStockPresenter> create(
      MembersInjector<EntrusStockPresenter> entrusStockPresenterMembersInjector,
      Provider<EntrustMeModel> _modelProvider) {
    return new EntrusStockPresenter_Factory(entrusStockPresenterMembersInjector, _modelProvider);
  }
}
