/*
 * Adapts ApplicationModule.provideRetrofitManager to a Dagger Factory. Caching comes from the
 * DoubleCheck wrapper in DaggerApplicationComponent, not from this class.
 */
package com.lorvalin.oil.dagger.module;

import com.example.commonlib.http.RetrofitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRetrofitManagerFactory implements Factory<RetrofitManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRetrofitManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RetrofitManager get() {
    // Each get() asks the module again; if RetrofitManager.getInstance() yields null, this throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRetrofitManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideRetrofitManagerFactory(module);
  }
}
