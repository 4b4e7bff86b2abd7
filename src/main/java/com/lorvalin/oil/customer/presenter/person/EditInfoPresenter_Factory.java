/*
 * Dagger factory that builds a new EditInfoPresenter on each get call. It takes the EditInfoModel
 * from a provider and then runs member injection on the new instance.
 */
package com.lorvalin.oil.customer.presenter.person;

import com.lorvalin.oil.customer.model.person.EditInfoModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditInfoPresenter_Factory implements Factory<EditInfoPresenter> {
  private final MembersInjector<EditInfoPresenter> editInfoPresenterMembersInjector;

  private final Provider<EditInfoModel> modelProvider;

  public EditInfoPresenter_Factory(
      MembersInjector<EditInfoPresenter> editInfoPresenterMembersInjector,
      Provider<EditInfoModel> modelProvider) {
    this.editInfoPresenterMembersInjector = editInfoPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditInfoPresenter get() {
    // modelProvider.get is called once per presenter. injectMembers returns the same presenter
    // after injecting its members, so constructor injection always comes before member injection.
    return MembersInjectors.injectMembers(
        editInfoPresenterMembersInjector, new EditInfoPresenter(modelProvider.get()));
  }

  public static Factory<EditInfoPresenter> create(
      MembersInjector<EditInfoPresenter> editInfoPresenterMembersInjector,
      Provider<EditInfoModel> modelProvider) {
    return new EditInfoPresenter_Factory(editInfoPresenterMembersInjector, modelProvider);
  }
}
