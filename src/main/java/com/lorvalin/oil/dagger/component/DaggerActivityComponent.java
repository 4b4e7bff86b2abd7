/*
 * Connects the app's activities to their presenters. Builder.build takes an ActivityModule and an
 * ApplicationComponent, the private constructor calls initialize once, and initialize fills every
 * Provider and MembersInjector field. Each presenter provider pairs a presenter factory with a
 * no-op members injector and one model factory. Each activity injector is then created from the
 * presenter provider it needs, and several activities share one presenter provider. The Activity
 * and the activity Context pass through DoubleCheck, so each is made once per component, while the
 * application Context is asked of the ApplicationComponent on every call. Eight activity types
 * have no injector, and inject does nothing to them.
 */
package com.lorvalin.oil.dagger.component;

import android.app.Activity;
import android.content.Context;

import com.lorvalin.oil.MainActivity;
import com.lorvalin.oil.MainActivity_MembersInjector;
import com.lorvalin.oil.customer.model.DeliverAddressModel_Factory;
import com.lorvalin.oil.customer.model.NewNoticeModel_Factory;
import com.lorvalin.oil.customer.model.OilNumberModel_Factory;
import com.lorvalin.oil.customer.model.SureOrderModel_Factory;
import com.lorvalin.oil.customer.model.person.EditInfoModel_Factory;
import com.lorvalin.oil.customer.presenter.DeliveryAddrPresenter;
import com.lorvalin.oil.customer.presenter.DeliveryAddrPresenter_Factory;
import com.lorvalin.oil.customer.presenter.NewNoticePresenter;
import com.lorvalin.oil.customer.presenter.NewNoticePresenter_Factory;
import com.lorvalin.oil.customer.presenter.SureOrderPresenter;
import com.lorvalin.oil.customer.presenter.SureOrderPresenter_Factory;
import com.lorvalin.oil.customer.presenter.person.CheckImgPresenter;
import com.lorvalin.oil.customer.presenter.person.CheckImgPresenter_Factory;
import com.lorvalin.oil.customer.presenter.person.EditInfoPresenter;
import com.lorvalin.oil.customer.presenter.person.EditInfoPresenter_Factory;
import com.lorvalin.oil.customer.presenter.person.OilNumberPresenter;
import com.lorvalin.oil.customer.presenter.person.OilNumberPresenter_Factory;
import com.lorvalin.oil.customer.view.AgreementActivity;
import com.lorvalin.oil.customer.view.CustomAddCarCodeActivity;
import com.lorvalin.oil.customer.view.CustomSelectCarCodeActivity;
import com.lorvalin.oil.customer.view.CustomSelectOilPointActivity;
import com.lorvalin.oil.customer.view.CustomSureOilPiontActivity;
import com.lorvalin.oil.customer.view.LookImgActivity;
import com.lorvalin.oil.customer.view.NewsNoticeActivity;
import com.lorvalin.oil.customer.view.NewsNoticeActivity_MembersInjector;
import com.lorvalin.oil.customer.view.SureOrderActivity;
import com.lorvalin.oil.customer.view.SureOrderActivity_MembersInjector;
import com.lorvalin.oil.customer.view.person.BalanceActivity;
import com.lorvalin.oil.customer.view.person.CheckImgActivity;
import com.lorvalin.oil.customer.view.person.CheckImgActivity_MembersInjector;
import com.lorvalin.oil.customer.view.person.DeliveryAddrEditActivity;
import com.lorvalin.oil.customer.view.person.DeliveryAddrEditActivity_MembersInjector;
import com.lorvalin.oil.customer.view.person.DeliveryAddressActivity;
import com.lorvalin.oil.customer.view.person.DeliveryAddressActivity_MembersInjector;
import com.lorvalin.oil.customer.view.person.EditInfoActivity;
import com.lorvalin.oil.customer.view.person.EditInfoActivity_MembersInjector;
import com.lorvalin.oil.customer.view.person.OilNumberActivity;
import com.lorvalin.oil.customer.view.person.OilNumberActivity_MembersInjector;
import com.lorvalin.oil.dagger.module.ActivityModule;
import com.lorvalin.oil.dagger.module.ActivityModule_ProvideActivityContextFactory;
import com.lorvalin.oil.dagger.module.ActivityModule_ProvideActivityFactory;
import com.lorvalin.oil.dispatch.model.DispatchSelectDriverModel_Factory;
import com.lorvalin.oil.dispatch.model.StartDispatchModel_Factory;
import com.lorvalin.oil.dispatch.presenter.DispatchSelectDriverPresenter;
import com.lorvalin.oil.dispatch.presenter.DispatchSelectDriverPresenter_Factory;
import com.lorvalin.oil.dispatch.presenter.StartDiapatchPresenter;
import com.lorvalin.oil.dispatch.presenter.StartDiapatchPresenter_Factory;
import com.lorvalin.oil.dispatch.view.DispatchSelectDriverActivity;
import com.lorvalin.oil.dispatch.view.DispatchSelectDriverActivity_MembersInjector;
import com.lorvalin.oil.dispatch.view.LookDispatchActivity;
import com.lorvalin.oil.dispatch.view.LookDispatchActivity_MembersInjector;
import com.lorvalin.oil.dispatch.view.StartDispatchActivity;
import com.lorvalin.oil.dispatch.view.StartDispatchActivity_MembersInjector;
import com.lorvalin.oil.driver.model.CarInfoModel_Factory;
import com.lorvalin.oil.driver.model.ReciverBacketModel_Factory;
import com.lorvalin.oil.driver.model.TakePictureModel_Factory;
import com.lorvalin.oil.driver.presenter.CarInfoPresenter;
import com.lorvalin.oil.driver.presenter.CarInfoPresenter_Factory;
import com.lorvalin.oil.driver.presenter.ReciverBacketPresenter;
import com.lorvalin.oil.driver.presenter.ReciverBacketPresenter_Factory;
import com.lorvalin.oil.driver.presenter.SelectSendPresenter;
import com.lorvalin.oil.driver.presenter.SelectSendPresenter_Factory;
import com.lorvalin.oil.driver.view.CarInfoActivity;
import com.lorvalin.oil.driver.view.CarInfoActivity_MembersInjector;
import com.lorvalin.oil.driver.view.DriverNewsActivity;
import com.lorvalin.oil.driver.view.ReciveBacketActivity;
import com.lorvalin.oil.driver.view.ReciveBacketActivity_MembersInjector;
import com.lorvalin.oil.driver.view.SelectSendOrderActivity;
import com.lorvalin.oil.driver.view.SelectSendOrderActivity_MembersInjector;
import com.lorvalin.oil.entrustoil.model.EntrustAddrModel_Factory;
import com.lorvalin.oil.entrustoil.model.EntrustMeModel_Factory;
import com.lorvalin.oil.entrustoil.model.SelectCarCodeModel_Factory;
import com.lorvalin.oil.entrustoil.presenter.EntrusStockPresenter;
import com.lorvalin.oil.entrustoil.presenter.EntrusStockPresenter_Factory;
import com.lorvalin.oil.entrustoil.presenter.EntrustAddrPresenter;
import com.lorvalin.oil.entrustoil.presenter.EntrustAddrPresenter_Factory;
import com.lorvalin.oil.entrustoil.presenter.SelectCarCodePresenter;
import com.lorvalin.oil.entrustoil.presenter.SelectCarCodePresenter_Factory;
import com.lorvalin.oil.entrustoil.view.ESelectCarCodeActivity;
import com.lorvalin.oil.entrustoil.view.ESelectCarCodeActivity_MembersInjector;
import com.lorvalin.oil.entrustoil.view.EntrustAddrEditActivity;
import com.lorvalin.oil.entrustoil.view.EntrustAddrEditActivity_MembersInjector;
import com.lorvalin.oil.entrustoil.view.EntrustStockActivity;
import com.lorvalin.oil.entrustoil.view.EntrustStockActivity_MembersInjector;
import com.lorvalin.oil.model.UpPictureModel_Factory;
import com.lorvalin.oil.model.login.LoginModel_Factory;
import com.lorvalin.oil.model.main.MainModel_Factory;
import com.lorvalin.oil.presenter.login.LoginPresenter;
import com.lorvalin.oil.presenter.login.LoginPresenter_Factory;
import com.lorvalin.oil.presenter.main.MainPresenter;
import com.lorvalin.oil.presenter.main.MainPresenter_Factory;
import com.lorvalin.oil.saler.model.SalerNewsModel_Factory;
import com.lorvalin.oil.saler.presenter.SalerNewsPresenter;
import com.lorvalin.oil.saler.presenter.SalerNewsPresenter_Factory;
import com.lorvalin.oil.saler.view.SalerNewsActivity;
import com.lorvalin.oil.saler.view.SalerNewsActivity_MembersInjector;
import com.lorvalin.oil.view.login.LoginActivity;
import com.lorvalin.oil.view.login.LoginActivity_MembersInjector;
import com.lorvalin.oil.view.login.RegisterActivity;
import com.lorvalin.oil.view.login.RegisterActivity_MembersInjector;
import com.lorvalin.oil.view.login.ResetPasswordActivity;
import com.lorvalin.oil.view.login.ResetPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one MembersInjector per activity that takes a presenter, plus the presenter providers
 * those injectors draw from. All fields are private and are assigned only in initialize, so after
 * the constructor returns their values stay fixed for the life of the component.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Null until initialize runs. Each injector field below is built from the presenter provider for
   * its screen, so it must not be read before initialize finishes.
   */
  private MembersInjector<DeliveryAddressActivity> deliveryAddressActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<EditInfoActivity> editInfoActivityMembersInjector;

  private MembersInjector<NewsNoticeActivity> newsNoticeActivityMembersInjector;

  private MembersInjector<CheckImgActivity> checkImgActivityMembersInjector;

  private MembersInjector<DeliveryAddrEditActivity> deliveryAddrEditActivityMembersInjector;

  private MembersInjector<SureOrderActivity> sureOrderActivityMembersInjector;

  private MembersInjector<OilNumberActivity> oilNumberActivityMembersInjector;

  private MembersInjector<CarInfoActivity> carInfoActivityMembersInjector;

  private MembersInjector<ReciveBacketActivity> reciveBacketActivityMembersInjector;

  private MembersInjector<SelectSendOrderActivity> selectSendOrderActivityMembersInjector;

  private MembersInjector<StartDispatchActivity> startDispatchActivityMembersInjector;

  private MembersInjector<LookDispatchActivity> lookDispatchActivityMembersInjector;

  private MembersInjector<DispatchSelectDriverActivity> dispatchSelectDriverActivityMembersInjector;

  private MembersInjector<EntrustAddrEditActivity> entrustAddrEditActivityMembersInjector;

  private MembersInjector<ESelectCarCodeActivity> eSelectCarCodeActivityMembersInjector;

  private MembersInjector<SalerNewsActivity> salerNewsActivityMembersInjector;

  private MembersInjector<EntrustStockActivity> entrustStockActivityMembersInjector;

  /**
   * Wrapped in DoubleCheck. The first get runs the ActivityModule's context factory, and every
   * later get on this component returns that same Context.
   */
  private Provider<Context> ProvideActivityContextProvider;

  /**
   * Not cached: an anonymous Factory that calls the ApplicationComponent again on each get.
   */
  private Provider<Context> getApplicationContextProvider;

  /**
   * Wrapped in DoubleCheck like the activity context, so the module's Activity is produced once
   * per component and then reused.
   */
  private Provider<Activity> ProvideActivityProvider;

  /**
   * Read by two injectors, DeliveryAddressActivity and DeliveryAddrEditActivity, so both screens
   * take their presenter from the same factory chain.
   */
  private Provider<DeliveryAddrPresenter> deliveryAddrPresenterProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Read by the injectors of RegisterActivity, ResetPasswordActivity and LoginActivity. A change
   * to how LoginPresenter is built reaches all three.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<EditInfoPresenter> editInfoPresenterProvider;

  private Provider<NewNoticePresenter> newNoticePresenterProvider;

  private Provider<CheckImgPresenter> checkImgPresenterProvider;

  private Provider<SureOrderPresenter> sureOrderPresenterProvider;

  private Provider<OilNumberPresenter> oilNumberPresenterProvider;

  private Provider<CarInfoPresenter> carInfoPresenterProvider;

  private Provider<ReciverBacketPresenter> reciverBacketPresenterProvider;

  private Provider<SelectSendPresenter> selectSendPresenterProvider;

  /**
   * Read by both StartDispatchActivity's and LookDispatchActivity's injectors.
   */
  private Provider<StartDiapatchPresenter> startDiapatchPresenterProvider;

  private Provider<DispatchSelectDriverPresenter> dispatchSelectDriverPresenterProvider;

  private Provider<EntrustAddrPresenter> entrustAddrPresenterProvider;

  private Provider<SelectCarCodePresenter> selectCarCodePresenterProvider;

  private Provider<SalerNewsPresenter> salerNewsPresenterProvider;

  private Provider<EntrusStockPresenter> entrusStockPresenterProvider;

  /**
   * Private, so every instance comes from Builder.build, which has already rejected a missing
   * module or application component. Field setup happens here, before any getter or inject can be
   * called.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers set activityModule and applicationComponent on the returned Builder, in either order,
   * and then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field in dependency order. Each presenter provider is assigned before the
   * injectors that take it, because create receives the field's value at that moment. If an
   * injector line were moved above its provider, it would capture null and fail only when inject
   * is later called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck turns the module's activity-context factory into a per-component singleton. A
    // second component built with another ActivityModule gets its own cached Context.
    this.ProvideActivityContextProvider = DoubleCheck.provider(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // Copies builder.applicationComponent into a final field of the anonymous Factory when it is
    // created. A get therefore uses that component even if the Builder is changed after build.
    this.getApplicationContextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        // A null from getApplicationContext makes checkNotNull throw NullPointerException with
        // this message when get is called, not when the component is built.
        return Preconditions.checkNotNull(applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Cached the same way as the activity context. The first getActivity call runs the module's
    // factory, and later calls reuse its result.
    this.ProvideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // The presenter gets a no-op members injector, so no fields of the presenter itself are
    // injected after construction. It also gets DeliverAddressModel_Factory for its model. There
    // is no DoubleCheck here, so this component keeps no single shared presenter.
    this.deliveryAddrPresenterProvider = DeliveryAddrPresenter_Factory.create(MembersInjectors.<DeliveryAddrPresenter>noOp(), DeliverAddressModel_Factory.create());
    // Needs deliveryAddrPresenterProvider assigned on the line above, since create takes its
    // current value.
    this.deliveryAddressActivityMembersInjector = DeliveryAddressActivity_MembersInjector.create(deliveryAddrPresenterProvider);
    this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), MainModel_Factory.create());
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
    // One provider feeds the next three injectors: register, reset password and login.
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), LoginModel_Factory.create());
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(loginPresenterProvider);
    this.resetPasswordActivityMembersInjector = ResetPasswordActivity_MembersInjector.create(loginPresenterProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    // Same shape as the other presenter providers: a no-op presenter injector plus the model
    // factory for editing info.
    this.editInfoPresenterProvider = EditInfoPresenter_Factory.create(MembersInjectors.<EditInfoPresenter>noOp(), EditInfoModel_Factory.create());
    this.editInfoActivityMembersInjector = EditInfoActivity_MembersInjector.create(editInfoPresenterProvider);
    this.newNoticePresenterProvider = NewNoticePresenter_Factory.create(MembersInjectors.<NewNoticePresenter>noOp(), NewNoticeModel_Factory.create());
    this.newsNoticeActivityMembersInjector = NewsNoticeActivity_MembersInjector.create(newNoticePresenterProvider);
    // CheckImgPresenter's model comes from UpPictureModel_Factory.
    this.checkImgPresenterProvider = CheckImgPresenter_Factory.create(MembersInjectors.<CheckImgPresenter>noOp(), UpPictureModel_Factory.create());
    this.checkImgActivityMembersInjector = CheckImgActivity_MembersInjector.create(checkImgPresenterProvider);
    // Reuses the provider built for DeliveryAddressActivity rather than making a new one. That is
    // why deliveryAddrPresenterProvider had to be assigned earlier in this method.
    this.deliveryAddrEditActivityMembersInjector = DeliveryAddrEditActivity_MembersInjector.create(deliveryAddrPresenterProvider);
    this.sureOrderPresenterProvider = SureOrderPresenter_Factory.create(MembersInjectors.<SureOrderPresenter>noOp(), SureOrderModel_Factory.create());
    this.sureOrderActivityMembersInjector = SureOrderActivity_MembersInjector.create(sureOrderPresenterProvider);
    this.oilNumberPresenterProvider = OilNumberPresenter_Factory.create(MembersInjectors.<OilNumberPresenter>noOp(), OilNumberModel_Factory.create());
    this.oilNumberActivityMembersInjector = OilNumberActivity_MembersInjector.create(oilNumberPresenterProvider);
    // Driver-side providers start here. Each presenter provider is still assigned directly before
    // the injector that uses it.
    this.carInfoPresenterProvider = CarInfoPresenter_Factory.create(MembersInjectors.<CarInfoPresenter>noOp(), CarInfoModel_Factory.create());
    this.carInfoActivityMembersInjector = CarInfoActivity_MembersInjector.create(carInfoPresenterProvider);
    this.reciverBacketPresenterProvider = ReciverBacketPresenter_Factory.create(MembersInjectors.<ReciverBacketPresenter>noOp(), ReciverBacketModel_Factory.create());
    this.reciveBacketActivityMembersInjector = ReciveBacketActivity_MembersInjector.create(reciverBacketPresenterProvider);
    // SelectSendPresenter is built with TakePictureModel_Factory as its model source.
    this.selectSendPresenterProvider = SelectSendPresenter_Factory.create(MembersInjectors.<SelectSendPresenter>noOp(), TakePictureModel_Factory.create());
    this.selectSendOrderActivityMembersInjector = SelectSendOrderActivity_MembersInjector.create(selectSendPresenterProvider);
    this.startDiapatchPresenterProvider = StartDiapatchPresenter_Factory.create(MembersInjectors.<StartDiapatchPresenter>noOp(), StartDispatchModel_Factory.create());
    this.startDispatchActivityMembersInjector = StartDispatchActivity_MembersInjector.create(startDiapatchPresenterProvider);
    // LookDispatchActivity's injector takes the same provider as StartDispatchActivity, so both
    // screens get a StartDiapatchPresenter.
    this.lookDispatchActivityMembersInjector = LookDispatchActivity_MembersInjector.create(startDiapatchPresenterProvider);
    this.dispatchSelectDriverPresenterProvider = DispatchSelectDriverPresenter_Factory.create(MembersInjectors.<DispatchSelectDriverPresenter>noOp(), DispatchSelectDriverModel_Factory.create());
    this.dispatchSelectDriverActivityMembersInjector = DispatchSelectDriverActivity_MembersInjector.create(dispatchSelectDriverPresenterProvider);
    // Entrust-side wiring. Each provider is used by exactly one injector, on the line that follows
    // it.
    this.entrustAddrPresenterProvider = EntrustAddrPresenter_Factory.create(MembersInjectors.<EntrustAddrPresenter>noOp(), EntrustAddrModel_Factory.create());
    this.entrustAddrEditActivityMembersInjector = EntrustAddrEditActivity_MembersInjector.create(entrustAddrPresenterProvider);
    this.selectCarCodePresenterProvider = SelectCarCodePresenter_Factory.create(MembersInjectors.<SelectCarCodePresenter>noOp(), SelectCarCodeModel_Factory.create());
    this.eSelectCarCodeActivityMembersInjector = ESelectCarCodeActivity_MembersInjector.create(selectCarCodePresenterProvider);
    // SalerNewsPresenter pairs with SalerNewsModel_Factory and is used only by SalerNewsActivity's
    // injector.
    this.salerNewsPresenterProvider = SalerNewsPresenter_Factory.create(MembersInjectors.<SalerNewsPresenter>noOp(), SalerNewsModel_Factory.create());
    this.salerNewsActivityMembersInjector = SalerNewsActivity_MembersInjector.create(salerNewsPresenterProvider);
    // EntrusStockPresenter is built with EntrustMeModel_Factory as its model source.
    this.entrusStockPresenterProvider = EntrusStockPresenter_Factory.create(MembersInjectors.<EntrusStockPresenter>noOp(), EntrustMeModel_Factory.create());
    this.entrustStockActivityMembersInjector = EntrustStockActivity_MembersInjector.create(entrusStockPresenterProvider);
  }

  @Override
  public Context getActivityContext() {
    // The first call runs the module's context factory, and later calls on this component return
    // the cached Context.
    return ProvideActivityContextProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    // Asks the ApplicationComponent on every call. Throws NullPointerException if that component
    // returns null.
    return getApplicationContextProvider.get();
  }

  @Override
  public Activity getActivity() {
    // The first call asks the ActivityModule, and every later call returns that same Activity.
    return ProvideActivityProvider.get();
  }

  @Override
  public void inject(DeliveryAddressActivity deliveryAddressActivity) {
    // The activity is handed to its injector, which takes a presenter from
    // deliveryAddrPresenterProvider. Calling inject again on the same activity runs the injector
    // again.
    deliveryAddressActivityMembersInjector.injectMembers(deliveryAddressActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // MainActivity's injector draws from mainPresenterProvider, built from MainPresenter_Factory
    // with MainModel_Factory.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    // Register, reset-password and login screens all get their presenter from
    // loginPresenterProvider.
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(ResetPasswordActivity resetPasswordActivity) {
    resetPasswordActivityMembersInjector.injectMembers(resetPasswordActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(LookImgActivity lookImgActivity) {
    // LookImgActivity has no injector field. noOp injectMembers leaves the activity unchanged.
    MembersInjectors.<LookImgActivity>noOp().injectMembers(lookImgActivity);
  }

  @Override
  public void inject(EditInfoActivity editInfoActivity) {
    // EditInfoActivity takes its presenter through editInfoPresenterProvider.
    editInfoActivityMembersInjector.injectMembers(editInfoActivity);
  }

  @Override
  public void inject(NewsNoticeActivity newsNoticeActivity) {
    newsNoticeActivityMembersInjector.injectMembers(newsNoticeActivity);
  }

  @Override
  public void inject(CheckImgActivity checkImgActivity) {
    // CheckImgActivity's presenter is backed by the picture-upload model factory set up in
    // initialize.
    checkImgActivityMembersInjector.injectMembers(checkImgActivity);
  }

  @Override
  public void inject(DeliveryAddrEditActivity deliveryAddrEditActivity) {
    // Shares the delivery address presenter provider with DeliveryAddressActivity.
    deliveryAddrEditActivityMembersInjector.injectMembers(deliveryAddrEditActivity);
  }

  @Override
  public void inject(SureOrderActivity sureOrderActivity) {
    sureOrderActivityMembersInjector.injectMembers(sureOrderActivity);
  }

  @Override
  public void inject(AgreementActivity agreementActivity) {
    // No presenter is wired for AgreementActivity, so this call changes nothing on the activity.
    MembersInjectors.<AgreementActivity>noOp().injectMembers(agreementActivity);
  }

  @Override
  public void inject(OilNumberActivity oilNumberActivity) {
    oilNumberActivityMembersInjector.injectMembers(oilNumberActivity);
  }

  @Override
  public void inject(CarInfoActivity carInfoActivity) {
    carInfoActivityMembersInjector.injectMembers(carInfoActivity);
  }

  @Override
  public void inject(DriverNewsActivity driverNewsActivity) {
    // DriverNewsActivity gets nothing from this component: the noOp injector does no work.
    MembersInjectors.<DriverNewsActivity>noOp().injectMembers(driverNewsActivity);
  }

  @Override
  public void inject(ReciveBacketActivity reciveBacketActivity) {
    reciveBacketActivityMembersInjector.injectMembers(reciveBacketActivity);
  }

  @Override
  public void inject(SelectSendOrderActivity selectSendOrderActivity) {
    // SelectSendOrderActivity's injector uses selectSendPresenterProvider, whose model is the
    // take-picture model.
    selectSendOrderActivityMembersInjector.injectMembers(selectSendOrderActivity);
  }

  @Override
  public void inject(StartDispatchActivity startDispatchActivity) {
    // StartDispatchActivity and LookDispatchActivity both resolve through
    // startDiapatchPresenterProvider.
    startDispatchActivityMembersInjector.injectMembers(startDispatchActivity);
  }

  @Override
  public void inject(LookDispatchActivity lookDispatchActivity) {
    // Same presenter provider as StartDispatchActivity above, with its own injector.
    lookDispatchActivityMembersInjector.injectMembers(lookDispatchActivity);
  }

  @Override
  public void inject(DispatchSelectDriverActivity dispatchSelectDriverActivity) {
    dispatchSelectDriverActivityMembersInjector.injectMembers(dispatchSelectDriverActivity);
  }

  @Override
  public void inject(EntrustAddrEditActivity entrustAddrEditActivity) {
    entrustAddrEditActivityMembersInjector.injectMembers(entrustAddrEditActivity);
  }

  @Override
  public void inject(ESelectCarCodeActivity eSelectCarCodeActivity) {
    // ESelectCarCodeActivity draws from selectCarCodePresenterProvider, built on
    // SelectCarCodeModel_Factory.
    eSelectCarCodeActivityMembersInjector.injectMembers(eSelectCarCodeActivity);
  }

  @Override
  public void inject(CustomAddCarCodeActivity customAddCarCodeActivity) {
    // The four Custom* screens and BalanceActivity below all go through noOp, so they receive no
    // presenter here.
    MembersInjectors.<CustomAddCarCodeActivity>noOp().injectMembers(customAddCarCodeActivity);
  }

  @Override
  public void inject(CustomSelectCarCodeActivity customSelectCarCodeActivity) {
    MembersInjectors.<CustomSelectCarCodeActivity>noOp().injectMembers(customSelectCarCodeActivity);
  }

  @Override
  public void inject(CustomSelectOilPointActivity customSelectOilPointActivity) {
    MembersInjectors.<CustomSelectOilPointActivity>noOp().injectMembers(customSelectOilPointActivity);
  }

  @Override
  public void inject(CustomSureOilPiontActivity customSureOilPiontActivity) {
    MembersInjectors.<CustomSureOilPiontActivity>noOp().injectMembers(customSureOilPiontActivity);
  }

  @Override
  public void inject(BalanceActivity balanceActivity) {
    MembersInjectors.<BalanceActivity>noOp().injectMembers(balanceActivity);
  }

  @Override
  public void inject(SalerNewsActivity salerNewsActivity) {
    // SalerNewsActivity takes its presenter from salerNewsPresenterProvider.
    salerNewsActivityMembersInjector.injectMembers(salerNewsActivity);
  }

  @Override
  public void inject(EntrustStockActivity entrustStockActivity) {
    // EntrustStockActivity takes its presenter from entrusStockPresenterProvider, whose model
    // comes from EntrustMeModel_Factory.
    entrustStockActivityMembersInjector.injectMembers(entrustStockActivity);
  }

  /**
   * Collects the two required inputs before the component exists. Both start null and can only be
   * set to non-null values through the setters below.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks activityModule first. If both inputs are missing, the IllegalStateException names
     * ActivityModule. Each call that passes the checks makes a new, separate component with its
     * own cached Activity and Context.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException at once on null, so a null never reaches build.
      // Calling the setter twice keeps the last module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null immediately, like activityModule. The stored component is read once, when
      // initialize creates the application-context Factory.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
