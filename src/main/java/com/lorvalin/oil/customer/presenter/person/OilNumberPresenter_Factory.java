/*
 * Dagger factory that builds a new OilNumberPresenter on each get call. It takes the
 * OilNumberModel from a provider and then runs member injection on the new instance.
 */
package com.lorvalin.oil.customer.presenter.person;

import com.lorvalin.oil.customer.model.OilNumberModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OilNumberPresenter_Factory implements Factory<OilNumberPresenter> {
  private final MembersInjector<OilNumberPresenter> oilNumberPresenterMembersInjector;

  private final Provider<OilNumberModel> modelProvider;

  public OilNumberPresenter_Factory(
      MembersInjector<OilNumberPresenter> oilNumberPresenterMembersInjector,
      Provider<OilNumberModel> modelProvider) {
    this.oilNumberPresenterMembersInjector = oilNumberPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public OilNumberPresenter get() {
    // modelProvider.get is called once per presenter. injectMembers returns the same presenter
    // after injecting its members, so constructor injection always comes before member injection.
    return MembersInjectors.injectMembers(
        oilNumberPresenterMembersInjector, new OilNumberPresenter(modelProvider.get()));
  }

  public static Factory<OilNumberPresenter> create(
      MembersInjector<OilNumberPresenter> oilNumberPresenterMembersInjector,
      Provider<OilNumberModel> modelProvider) {
    return new OilNumberPresenter_Factory(oilNumberPresenterMembersInjector, modelProvider);
  }
}
