/*
 * Dagger factory that builds a new CustomMePresenter on each get call. It takes the CustomMeModel
 * from a provider and then runs member injection on the new instance.
 */
package com.lorvalin.oil.customer.presenter.person;

import com.lorvalin.oil.customer.model.person.CustomMeModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomMePresenter_Factory implements Factory<CustomMePresenter> {
  private final MembersInjector<CustomMePresenter> customMePresenterMembersInjector;

  private final Provider<CustomMeModel> modelProvider;

  public CustomMePresenter_Factory(
      MembersInjector<CustomMePresenter> customMePresenterMembersInjector,
      Provider<CustomMeModel> modelProvider) {
    this.customMePresenterMembersInjector = customMePresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomMePresenter get() {
    // modelProvider.get is called once per presenter. injectMembers returns the same presenter
    // after injecting its members, so constructor injection always comes before member injection.
    return MembersInjectors.injectMembers(
        customMePresenterMembersInjector, new CustomMePresenter(modelProvider.get()));
  }

  public static Factory<CustomMePresenter> create(
      MembersInjector<CustomMePresenter> customMePresenterMembersInjector,
      Provider<CustomMeModel> modelProvider) {
    return new CustomMePresenter_Factory(customMePresenterMembersInjector, modelProvider);
  }
}
