/*
 * Dagger module that hands out the Activity it was built with, both as a plain Activity and as a
 * Context qualified as the activity context. Both bindings are PerActivity-scoped.
 */
package com.lorvalin.oil.dagger.module;

import android.app.Activity;
import android.content.Context;

import com.lorvalin.oil.dagger.scope.ContextLife;
import com.lorvalin.oil.dagger.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    @ContextLife("Activity")
    public Context provideActivityContext() {
        // Returns the same object as provideActivity; the qualifier keeps it apart from the
        // application Context binding.
        return activity;
    }

    @Provides
    @PerActivity
    public Activity provideActivity() {
        return activity;
    }
}
