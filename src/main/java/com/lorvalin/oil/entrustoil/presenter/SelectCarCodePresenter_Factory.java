/*
 * Builds SelectCarCodePresenter instances for the injector: get constructs a presenter from the
 * model provider, then runs the members injector on it before returning it.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.lorvalin.oil.entrustoil.model.SelectCarCodeModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCarCodePresenter_Factory implements Factory<SelectCarCodePresenter> {
  private final MembersInjector<SelectCarCodePresenter> selectCarCodePresenterMembersInjector;

  private final Provider<SelectCarCodeModel> modelProvider;

  public SelectCarCodePresenter_Factory(
      MembersInjector<SelectCarCodePresenter> selectCarCodePresenterMembersInjector,
      Provider<SelectCarCodeModel> modelProvider) {
    this.selectCarCodePresenterMembersInjector = selectCarCodePresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectCarCodePresenter get() {
    // Each call builds a new presenter with a model read from modelProvider, and field injection
    // runs on it before it is handed out.
    return MembersInjectors.injectMembers(
        selectCarCodePresenterMembersInjector, new SelectCarCodePresenter(modelProvider.get()));
  }

  /**
   * Static entry point that wires the two providers; same effect as calling the constructor.
   */
  public static Factory<SelectCarCodePresenter> create(
      MembersInjector<SelectCarCodePresenter> selectCarCodePresenterMembersInjector,
      Provider<SelectCarCodeModel> modelProvider) {
    return new SelectCarCodePresenter_Factory(selectCarCodePresenterMembersInjector, modelProvider);
  }
}
