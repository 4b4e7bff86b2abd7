/*
 * Builds one Dagger graph per activity on top of ApplicationComponent, so it sees only what that
 * component exposes plus what ActivityModule provides. The generated builder needs an
 * ApplicationComponent instance and an ActivityModule before build(). Activities then pass
 * themselves to their matching inject overload, and their @Inject fields are filled from this
 * graph. The getters expose the application and activity contexts and the Activity for other code
 * to read.
 */
package com.lorvalin.oil.dagger.component;

import android.app.Activity;
import android.content.Context;

import com.lorvalin.oil.MainActivity;
import com.lorvalin.oil.customer.view.AgreementActivity;
import com.lorvalin.oil.customer.view.CustomAddCarCodeActivity;
import com.lorvalin.oil.customer.view.CustomSelectCarCodeActivity;
import com.lorvalin.oil.customer.view.CustomSelectOilPointActivity;
import com.lorvalin.oil.customer.view.CustomSureOilPiontActivity;
import com.lorvalin.oil.customer.view.LookImgActivity;
import com.lorvalin.oil.customer.view.NewsNoticeActivity;
import com.lorvalin.oil.customer.view.SureOrderActivity;
import com.lorvalin.oil.customer.view.person.BalanceActivity;
import com.lorvalin.oil.customer.view.person.CheckImgActivity;
import com.lorvalin.oil.customer.view.person.DeliveryAddrEditActivity;
import com.lorvalin.oil.customer.view.person.DeliveryAddressActivity;
import com.lorvalin.oil.customer.view.person.EditInfoActivity;
import com.lorvalin.oil.customer.view.person.OilNumberActivity;
import com.lorvalin.oil.dagger.module.ActivityModule;
import com.lorvalin.oil.dagger.scope.ContextLife;
import com.lorvalin.oil.dagger.scope.PerActivity;
import com.lorvalin.oil.dispatch.view.DispatchSelectDriverActivity;
import com.lorvalin.oil.dispatch.view.LookDispatchActivity;
import com.lorvalin.oil.dispatch.view.StartDispatchActivity;
import com.lorvalin.oil.driver.view.CarInfoActivity;
import com.lorvalin.oil.driver.view.DriverNewsActivity;
import com.lorvalin.oil.driver.view.ReciveBacketActivity;
import com.lorvalin.oil.driver.view.SelectSendOrderActivity;
import com.lorvalin.oil.entrustoil.view.ESelectCarCodeActivity;
import com.lorvalin.oil.entrustoil.view.EntrustAddrEditActivity;
import com.lorvalin.oil.entrustoil.view.EntrustStockActivity;
import com.lorvalin.oil.saler.view.SalerNewsActivity;
import com.lorvalin.oil.view.login.LoginActivity;
import com.lorvalin.oil.view.login.RegisterActivity;
import com.lorvalin.oil.view.login.ResetPasswordActivity;

import dagger.Component;

/**
 * Bindings given this same scope are held once per component instance, so each activity should
 * build its own component; sharing one instance would share those objects between activities.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    // 获取对应 Module 或 Component 中的 Context
    @ContextLife("Application")
    Context getApplicationContext();

    @ContextLife("Activity")
    Context getActivityContext();

    /**
     * Dagger injects members by the declared parameter type, so each activity class needs its own
     * overload here, and a subclass passed in would only get the fields its declared type has.
     */
    void inject(MainActivity activity);

    void inject(AgreementActivity activity);

    void inject(CustomSelectOilPointActivity activity);

    void inject(CustomAddCarCodeActivity activity);

    void inject(CustomSelectCarCodeActivity activity);

    void inject(CustomSureOilPiontActivity activity);

    void inject(NewsNoticeActivity activity);

    void inject(SureOrderActivity activity);

    void inject(LookDispatchActivity activity);

    void inject(StartDispatchActivity activity);

    void inject(DispatchSelectDriverActivity activity);

    void inject(CarInfoActivity activity);

    void inject(DriverNewsActivity activity);

    void inject(SelectSendOrderActivity activity);

    void inject(ReciveBacketActivity activity);

    void inject(LookImgActivity activity);

    void inject(SalerNewsActivity activity);

    void inject(EntrustAddrEditActivity activity);

    void inject(EntrustStockActivity activity);

    void inject(ESelectCarCodeActivity activity);

    void inject(EditInfoActivity activity);

    void inject(OilNumberActivity activity);

    void inject(BalanceActivity activity);

    void inject(DeliveryAddressActivity activity);

    void inject(DeliveryAddrEditActivity activity);

    void inject(CheckImgActivity activity);

    void inject(LoginActivity activity);

    void inject(RegisterActivity activity);

    void inject(ResetPasswordActivity activity);

    /**
     * Unqualified Activity binding; Dagger fails the build if neither ActivityModule nor the
     * dependency supplies it.
     */
    Activity getActivity();
}
