/*
 * Dagger module for application-lifetime bindings: the application Context and the
 * RetrofitManager. Each is PerApp-scoped, so one component creates each of them once.
 */
package com.lorvalin.oil.dagger.module;

import android.app.Application;
import android.content.Context;

import com.example.commonlib.http.RetrofitManager;
import com.lorvalin.oil.dagger.scope.ContextLife;
import com.lorvalin.oil.dagger.scope.PerApp;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @PerApp
    @ContextLife("Application")
    public Context provideApplicationContext() {
        // Hands out getApplicationContext() rather than the Application object, under the
        // Application qualifier.
        return application.getApplicationContext();
    }

    @Provides
    @PerApp
    @ContextLife("Application")
    public RetrofitManager provideRetrofitManager() {
        return RetrofitManager.getInstance();
    }
}
