package com.lorvalin.oil.view.login;

import com.lorvalin.oil.presenter.login.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies ResetPasswordActivity's presenter field from a Provider<LoginPresenter>. injectMembers
 * throws NullPointerException for a null instance and otherwise assigns the value of
 * presenterProvider.get(); the static injectPresenter makes the same assignment without the null
 * check. create is a factory for the injector, and the assigned presenter is the one that findId
 * attaches.
 */
public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {  private final Provider<LoginPresenter> presenterProvider;  public ResetPasswordActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {    this.presenterProvider = presenterProvider;  }  public static MembersInjector<ResetPasswordActivity> create(Provider<LoginPresenter> presenterProvider) {      return new ResetPasswordActivity_MembersInjector(presenterProvider);  }  
 @Override
 public void injectMembers(ResetPasswordActivity instance) {    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");    }  instance.presenter = presenterProvider.get();  }  public static void injectPresenter(ResetPasswordActivity instance, Provider<LoginPresenter> presenterProvider) {    instance.presenter = presenterProvider.get();  }}
