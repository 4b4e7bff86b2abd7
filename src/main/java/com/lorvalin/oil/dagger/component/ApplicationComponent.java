/*
 * Application-wide Dagger root built from ApplicationModule; its two getters are all that
 * ActivityComponent can draw from it.
 */
package com.lorvalin.oil.dagger.component;

import android.content.Context;

import com.example.commonlib.http.RetrofitManager;
import com.lorvalin.oil.dagger.module.ApplicationModule;
import com.lorvalin.oil.dagger.scope.ContextLife;
import com.lorvalin.oil.dagger.scope.PerApp;

import dagger.Component;

@PerApp
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    // 定义获取 RetrofitManager 接口
    @ContextLife("Application")
    RetrofitManager getRetrofitManager();

    /**
     * The qualifier matches the one ActivityComponent uses for its application Context.
     */
    @ContextLife("Application")
    Context getApplicationContext();
}
