/*
 * Supplies CustomMainPresenter instances to Dagger. Each get call builds a new presenter around a
 * model taken from the provider, runs it through the members injector so any injected members are
 * filled, and returns that same instance. The static create method wires the injector and provider
 * into a factory, and the constructor only stores the two for later get calls.
 */
package com.lorvalin.oil.customer.presenter.main;

import com.lorvalin.oil.customer.model.main.CustomMainModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomMainPresenter_Factory implements Factory<CustomMainPresenter> {

  private final MembersInjector<CustomMainPresenter> customMainPresenterMembersInjector;
  private final Provider<CustomMainModel> modelProvider;

  public CustomMainPresenter_Factory(
    MembersInjector<CustomMainPresenter> customMainPresenterMembersInjector,
    Provider<CustomMainModel> modelProvider){
    this.customMainPresenterMembersInjector = customMainPresenterMembersInjector;
    this.modelProvider = modelProvider;
    
  }

  @Override
  public CustomMainPresenter get() {
        return MembersInjectors.injectMembers(customMainPresenterMembersInjector,
          new CustomMainPresenter(
            modelProvider.get()
            
          )
        );

}

  public static Factory<CustomMainPresenter> create(
      MembersInjector<CustomMainPresenter> customMainPresenterMembersInjector,
      Provider<CustomMainModel> modelProvider){
      return new CustomMainPresenter_Factory(customMainPresenterMembersInjector,
        modelProvider);
  
  }
}
