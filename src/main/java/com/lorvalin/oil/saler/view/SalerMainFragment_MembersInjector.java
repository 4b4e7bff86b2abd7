/*
 * Sets the presenter field of a SalerMainFragment from a provider, either on a given instance
 * through injectMembers or through the static injectPresenter.
 */
package com.lorvalin.oil.saler.view;

import com.lorvalin.oil.saler.presenter.SalerMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalerMainFragment_MembersInjector implements MembersInjector<SalerMainFragment> {

    private final Provider<SalerMainPresenter> presenterProvider;

    public SalerMainFragment_MembersInjector(Provider<SalerMainPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<SalerMainFragment> create(Provider<SalerMainPresenter> presenterProvider) {
        return new SalerMainFragment_MembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(SalerMainFragment instance) {
        // A null fragment is rejected with NullPointerException; injectPresenter has no such
        // check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again, so whether fragments share a presenter depends
        // on the provider.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(SalerMainFragment instance, Provider<SalerMainPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
