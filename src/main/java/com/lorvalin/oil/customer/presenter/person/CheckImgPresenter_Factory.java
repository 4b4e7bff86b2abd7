/*
 * Dagger factory that builds a new CheckImgPresenter on each get call. It takes the UpPictureModel
 * from a provider and then runs member injection on the new instance.
 */
package com.lorvalin.oil.customer.presenter.person;

import com.lorvalin.oil.model.UpPictureModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckImgPresenter_Factory implements Factory<CheckImgPresenter> {
  private final MembersInjector<CheckImgPresenter> checkImgPresenterMembersInjector;

  private final Provider<UpPictureModel> modelProvider;

  public CheckImgPresenter_Factory(
      MembersInjector<CheckImgPresenter> checkImgPresenterMembersInjector,
      Provider<UpPictureModel> modelProvider) {
    this.checkImgPresenterMembersInjector = checkImgPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public CheckImgPresenter get() {
    // modelProvider.get is called once per presenter. injectMembers returns the same presenter
    // after injecting its members, so constructor injection always comes before member injection.
    return MembersInjectors.injectMembers(
        checkImgPresenterMembersInjector, new CheckImgPresenter(modelProvider.get()));
  }

  public static Factory<CheckImgPresenter> create(
      MembersInjector<CheckImgPresenter> checkImgPresenterMembersInjector,
      Provider<UpPictureModel> modelProvider) {
    return new CheckImgPresenter_Factory(checkImgPresenterMembersInjector, modelProvider);
  }
}
