/*
 * Declares the fragment-scoped component. It exposes an activity Context and an application
 * Context, plus one inject method per fragment type. Its implementation must be built with a
 * FragmentModule and a parent ApplicationComponent.
 */
package com.lorvalin.oil.dagger.component;

import android.content.Context;

import com.lorvalin.oil.customer.view.main.CustomCarFragment;
import com.lorvalin.oil.customer.view.main.CustomMainFragment;
import com.lorvalin.oil.customer.view.main.CustomMeFragment;
import com.lorvalin.oil.customer.view.main.CustomOrderChildFragment;
import com.lorvalin.oil.customer.view.main.CustomOrderFragment;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.dagger.scope.ContextLife;
import com.lorvalin.oil.dagger.scope.PerFragment;
import com.lorvalin.oil.dispatch.view.DispatchMainFragment;
import com.lorvalin.oil.dispatch.view.DispatchMeFragment;
import com.lorvalin.oil.dispatch.view.DispatchSelectChildFragment;
import com.lorvalin.oil.dispatch.view.DispatchSelectFragment;
import com.lorvalin.oil.driver.view.DriverMainChildFragment;
import com.lorvalin.oil.driver.view.DriverMeFragment;
import com.lorvalin.oil.driver.view.DriverNewsFragment;
import com.lorvalin.oil.driver.view.TakePictureFragment;
import com.lorvalin.oil.entrustoil.view.EntrustMainFragment;
import com.lorvalin.oil.entrustoil.view.EntrustMeFragment;
import com.lorvalin.oil.entrustoil.view.EntrustTakePictureFragment;
import com.lorvalin.oil.saler.view.SalerMainFragment;
import com.lorvalin.oil.saler.view.SalerMeFragment;
import com.lorvalin.oil.saler.view.SalerOrderChildFragment;
import com.lorvalin.oil.saler.view.SalerOrderFragment;

import dagger.Component;

/**
 * PerFragment gives this component a scope for bindings that share it. Listing
 * ApplicationComponent as a dependency makes the parent a required builder input and lets this
 * component call the methods the parent exposes.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class , modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * The ContextLife qualifier keeps the two Context bindings apart. Without distinct values,
     * both methods would resolve to the same binding.
     */
    @ContextLife("Activity")
    Context getActivityContext();

    @ContextLife("Application")
    Context getApplicationContext();

    /**
     * Each fragment type needs its own overload, because injection is resolved from the declared
     * parameter type. Fragments with nothing to inject still get an overload, which is handled as
     * a no-op.
     */
    void inject(CustomCarFragment fragment);

    void inject(CustomMainFragment fragment);

    void inject(CustomMeFragment fragment);

    void inject(CustomOrderFragment fragment);

    void inject(CustomOrderChildFragment fragment);

    void inject(DriverMainChildFragment fragment);

    void inject(DriverMeFragment fragment);

    void inject(TakePictureFragment fragment);

    void inject(DriverNewsFragment fragment);

    void inject(DispatchMainFragment fragment);

    void inject(DispatchSelectFragment fragment);

    void inject(DispatchMeFragment fragment);

    void inject(DispatchSelectChildFragment fragment);

    void inject(EntrustMainFragment fragment);

    void inject(EntrustTakePictureFragment fragment);

    void inject(EntrustMeFragment fragment);

    void inject(SalerMainFragment fragment);

    void inject(SalerOrderFragment fragment);

    void inject(SalerOrderChildFragment fragment);

    void inject(SalerMeFragment fragment);
}
