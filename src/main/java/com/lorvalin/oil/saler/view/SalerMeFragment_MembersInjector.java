/*
 * Fills the presenter field of a SalerMeFragment with a SalerMePresenter from a provider, through
 * injectMembers or the static injectPresenter.
 */
package com.lorvalin.oil.saler.view;

import com.lorvalin.oil.saler.presenter.SalerMePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalerMeFragment_MembersInjector implements MembersInjector<SalerMeFragment> {

    private final Provider<SalerMePresenter> presenterProvider;

    public SalerMeFragment_MembersInjector(Provider<SalerMePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<SalerMeFragment> create(Provider<SalerMePresenter> presenterProvider) {
        return new SalerMeFragment_MembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(SalerMeFragment instance) {
        // Rejects a null fragment with NullPointerException before touching the provider;
        // injectPresenter does not check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(SalerMeFragment instance, Provider<SalerMePresenter> presenterProvider) {
        // Takes a fresh value from the provider on each call.
        instance.presenter = presenterProvider.get();
    }
}
