/*
 * Supplies CarInfoPresenter instances. Each get() pulls a CarInfoModel from modelProvider,
 * constructs the presenter with it, then runs the members injector on that object before returning
 * it. create() only wraps the constructor, so each call returns a new factory that holds the two
 * given arguments.
 */
package com.lorvalin.oil.driver.presenter;

import com.lorvalin.oil.driver.model.CarInfoModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarInfoPresenter_Factory implements Factory<CarInfoPresenter> {
    private final MembersInjector<CarInfoPresenter> carInfoPresenterMembersInjector;

    private final Provider<CarInfoModel> modelProvider;

    public CarInfoPresenter_Factory(
            MembersInjector<CarInfoPresenter> carInfoPresenterMembersInjector,
            Provider<CarInfoModel> modelProvider) {
        this.carInfoPresenterMembersInjector = carInfoPresenterMembersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public CarInfoPresenter get() {
        // The presenter is built first and then passed through member injection, so the injector
        // always works on a finished instance.
        return MembersInjectors.injectMembers(
                carInfoPresenterMembersInjector, new CarInfoPresenter(modelProvider.get()));
    }

    public static Factory<CarInfoPresenter> create(
            MembersInjector<CarInfoPresenter> carInfoPresenterMembersInjector,
            Provider<CarInfoModel> modelProvider) {
        return new CarInfoPresenter_Factory(carInfoPresenterMembersInjector, modelProvider);
    }
}
