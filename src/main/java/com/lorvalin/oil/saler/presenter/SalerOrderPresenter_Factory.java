/*
 * Builds SalerOrderPresenter instances for the dependency graph: each get call takes a
 * SalerOrderModel from its provider, constructs a presenter with it, then applies the members
 * injector to that presenter.
 */
package com.lorvalin.oil.saler.presenter;

import com.lorvalin.oil.saler.model.SalerOrderModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SalerOrderPresenter_Factory implements Factory<SalerOrderPresenter> {

    private final MembersInjector<SalerOrderPresenter> salerOrderPresenterMembersInjector;
    private final Provider<SalerOrderModel> mainModelProvider;

    public SalerOrderPresenter_Factory(
            MembersInjector<SalerOrderPresenter> salerOrderPresenterMembersInjector,
            Provider<SalerOrderModel> mainModelProvider) {
        this.salerOrderPresenterMembersInjector = salerOrderPresenterMembersInjector;
        this.mainModelProvider = mainModelProvider;
    }

    @Override
    public SalerOrderPresenter get() {
        // A new presenter is built on every call, so each one returned by this factory has its own
        // list and paging state.
        return MembersInjectors.injectMembers(salerOrderPresenterMembersInjector, new SalerOrderPresenter(mainModelProvider.get()));
    }

    public static Factory<SalerOrderPresenter> create(
            MembersInjector<SalerOrderPresenter> salerOrderPresenterMembersInjector,
            Provider<SalerOrderModel> mainModelProvider) {
        // create only wraps the two providers; nothing is resolved until get.
        return new SalerOrderPresenter_Factory(salerOrderPresenterMembersInjector, mainModelProvider);
    }
}
