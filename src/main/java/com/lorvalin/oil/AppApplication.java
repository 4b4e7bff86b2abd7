/*
 * Builds the app-wide Dagger component when the Application is created and keeps it in a static
 * field, so code without an Application reference can reach it.
 */
package com.lorvalin.oil;

import com.example.commonlib.base.BaseApplication;
import com.lorvalin.oil.dagger.component.ApplicationComponent;
import com.lorvalin.oil.dagger.component.DaggerApplicationComponent;
import com.lorvalin.oil.dagger.module.ApplicationModule;

/**
 * Application of the app: builds the root Dagger component every screen's initInjector reads.
 */
public class AppApplication extends BaseApplication {

    /**
     * Stays null until onCreate has run, so getAppComponent returns null if it is called before
     * that.
     */
    private static ApplicationComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public static ApplicationComponent getAppComponent() {
        return appComponent;
    }
}
