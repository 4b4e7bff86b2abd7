/*
 * Fills CustomMainFragment's presenter field from a Provider as a Dagger MembersInjector, so the
 * fragment gets a presenter from whatever binding the provider supplies.
 */
package com.lorvalin.oil.customer.view.main;

import com.lorvalin.oil.customer.presenter.main.CustomMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomMainFragment_MembersInjector implements MembersInjector<CustomMainFragment> {
	private final Provider<CustomMainPresenter> presenterProvider;

	public CustomMainFragment_MembersInjector(Provider<CustomMainPresenter> presenterProvider) {

		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<CustomMainFragment> create(Provider<CustomMainPresenter> presenterProvider) {
		return new CustomMainFragment_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(CustomMainFragment instance) {
		// A null instance is rejected before the provider is asked for anything.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}

	/**
	 * Static variant that sets the same field without the null check.
	 */
	public static void injectPresenter(CustomMainFragment instance, Provider<CustomMainPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
