/*
 * Fills the presenter field of an EditInfoActivity from a Dagger Provider. create wraps the
 * provider, injectMembers assigns one fresh presenter to a given activity, and injectPresenter
 * does the same assignment without the null check.
 */
package com.lorvalin.oil.customer.view.person;

import com.lorvalin.oil.customer.presenter.person.EditInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditInfoActivity_MembersInjector
    implements MembersInjector<EditInfoActivity> {
  private final Provider<EditInfoPresenter> presenterProvider;

  public EditInfoActivity_MembersInjector(Provider<EditInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditInfoActivity> create(
      Provider<EditInfoPresenter> presenterProvider) {
    return new EditInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditInfoActivity instance) {
    // A null activity throws NullPointerException before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      EditInfoActivity instance, Provider<EditInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
