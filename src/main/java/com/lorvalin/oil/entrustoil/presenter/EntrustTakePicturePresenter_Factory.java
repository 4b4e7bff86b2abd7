/*
 * Makes EntrustTakePicturePresenter instances as a Dagger Factory. get asks modelProvider for a
 * model, hands it to the presenter constructor, and runs the members injector over the new
 * presenter before returning it.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.lorvalin.oil.entrustoil.model.EntrustTakePictureModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EntrustTakePicturePresenter_Factory implements Factory<EntrustTakePicturePresenter> {
  private final MembersInjector<EntrustTakePicturePresenter> entrustTakePicturePresenterMembersInjector;

  private final Provider<EntrustTakePictureModel> modelProvider;

  public EntrustTakePicturePresenter_Factory(
      MembersInjector<EntrustTakePicturePresenter> entrustTakePicturePresenterMembersInjector,
      Provider<EntrustTakePictureModel> modelProvider) {
    this.entrustTakePicturePresenterMembersInjector = entrustTakePicturePresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public EntrustTakePicturePresenter get() {
    // Nothing is cached between calls, so each get constructs another presenter. injectMembers
    // returns the instance it injected.
    return MembersInjectors.injectMembers(
        entrustTakePicturePresenterMembersInjector,
        new EntrustTakePicturePresenter(modelProvider.get()));
  }

  public static Factory<EntrustTakePicturePresenter> create(
      MembersInjector<EntrustTakePicturePresenter> entrustTakePicturePresenterMembersInjector,
      Provider<EntrustTakePictureModel> modelProvider) {
    return new EntrustTakePicturePresenter_Factory(
        entrustTakePicturePresenterMembersInjector, modelProvider);
  }
}
