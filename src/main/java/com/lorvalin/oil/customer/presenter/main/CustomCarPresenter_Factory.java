/*
 * Supplies CustomCarPresenter instances to Dagger. get builds a new presenter around a model taken
 * from the provider on every call, runs it through the members injector so any injected members
 * are filled, and returns that same instance. create is the static way to wire the injector and
 * provider into a factory, and the constructor only stores the two.
 */
package com.lorvalin.oil.customer.presenter.main;

import com.lorvalin.oil.customer.model.main.CustomCarModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomCarPresenter_Factory implements Factory<CustomCarPresenter> {

  private final MembersInjector<CustomCarPresenter> customCarPresenterMembersInjector;
  private final Provider<CustomCarModel> modelProvider;

  public CustomCarPresenter_Factory(
    MembersInjector<CustomCarPresenter> customCarPresenterMembersInjector,
    Provider<CustomCarModel> modelProvider){
    this.customCarPresenterMembersInjector = customCarPresenterMembersInjector;
    this.modelProvider = modelProvider;
    
  }

  @Override
  public CustomCarPresenter get() {
        return MembersInjectors.injectMembers(customCarPresenterMembersInjector,
          new CustomCarPresenter(
            modelProvider.get()
            
          )
        );

}

  public static Factory<CustomCarPresenter> create(
      MembersInjector<CustomCarPresenter> customCarPresenterMembersInjector,
      Provider<CustomCarModel> modelProvider){
      return new CustomCarPresenter_Factory(customCarPresenterMembersInjector,
        modelProvider);
  
  }
}
