/*
 * Dagger's concrete application component. Builder collects the ApplicationModule, build checks it
 * is present, and initialize creates one provider per binding. Each provider wraps the module's
 * factory in DoubleCheck, so the first get() runs the module method and later calls return that
 * same object for the life of this component.
 */
package com.lorvalin.oil.dagger.component;

import android.content.Context;

import com.example.commonlib.http.RetrofitManager;
import com.lorvalin.oil.dagger.module.ApplicationModule;
import com.lorvalin.oil.dagger.module.ApplicationModule_ProvideApplicationContextFactory;
import com.lorvalin.oil.dagger.module.ApplicationModule_ProvideRetrofitManagerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component, built once in AppApplication.onCreate. Both bindings are PerApp, so each is
 * created once and then shared by every activity and fragment component.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<RetrofitManager> provideRetrofitManagerProvider;

  private Provider<Context> provideApplicationContextProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck memoizes with double-checked locking, so even concurrent first calls end up with
    // one RetrofitManager per component.
    this.provideRetrofitManagerProvider =
        DoubleCheck.provider(ApplicationModule_ProvideRetrofitManagerFactory.create(builder.applicationModule));
    this.provideApplicationContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
  }

  @Override
  public RetrofitManager getRetrofitManager() {
    // The first call runs ApplicationModule.provideRetrofitManager, and every later call returns
    // the cached object.
    return provideRetrofitManagerProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    // Returns the application Context cached on first use, not a fresh getApplicationContext()
    // result each time.
    return provideApplicationContextProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // A build without a module fails here rather than later inside a factory. ApplicationModule
      // needs a constructor argument, so Dagger cannot create it on its own.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Passing null throws NullPointerException right away instead of at build time.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
