/*
 * Supplies CustomOrderPresenter instances to Dagger. Each get call builds a new presenter around a
 * model taken from the provider, runs it through the members injector so any injected members are
 * filled, and returns that same instance. The static create method wires the injector and provider
 * into a factory, and the constructor only stores both of them for use by get.
 */
package com.lorvalin.oil.customer.presenter.main;

import com.lorvalin.oil.customer.model.main.CustomOrderModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomOrderPresenter_Factory implements Factory<CustomOrderPresenter> {

  private final MembersInjector<CustomOrderPresenter> customOrderPresenterMembersInjector;
  private final Provider<CustomOrderModel> modelProvider;

  public CustomOrderPresenter_Factory(
    MembersInjector<CustomOrderPresenter> customOrderPresenterMembersInjector,
    Provider<CustomOrderModel> modelProvider){
    this.customOrderPresenterMembersInjector = customOrderPresenterMembersInjector;
    this.modelProvider = modelProvider;
    
  }

  @Override
  public CustomOrderPresenter get() {
        return MembersInjectors.injectMembers(customOrderPresenterMembersInjector,
          new CustomOrderPresenter(
            modelProvider.get()
            
          )
        );

}

  public static Factory<CustomOrderPresenter> create(
      MembersInjector<CustomOrderPresenter> customOrderPresenterMembersInjector,
      Provider<CustomOrderModel> modelProvider){
      return new CustomOrderPresenter_Factory(customOrderPresenterMembersInjector,
        modelProvider);
  
  }
}
