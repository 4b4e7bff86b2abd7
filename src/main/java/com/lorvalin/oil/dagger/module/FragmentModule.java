/*
 * Dagger module giving fragment-scoped code the Context of the activity that hosts the fragment.
 */
package com.lorvalin.oil.dagger.module;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lorvalin.oil.dagger.scope.ContextLife;
import com.lorvalin.oil.dagger.scope.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @PerFragment
    @ContextLife("Activity")
    public Context provideActivityContext() {
        // getActivity() is null while the fragment is detached, and the factory then throws
        // NullPointerException, so inject only while the fragment is attached.
        return fragment.getActivity();
    }
}
