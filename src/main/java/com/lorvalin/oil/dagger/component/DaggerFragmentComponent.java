/*
 * Wires up fragment dependencies for the customer, driver, dispatch, entrust and saler screens. A
 * Builder collects a FragmentModule and an ApplicationComponent, the private constructor hands
 * them to initialize, and initialize builds a presenter provider and a members injector for each
 * fragment type that has injectable members. Each inject overload passes its fragment to the
 * matching injector, which supplies the fragment's injected members from that provider. The
 * activity Context comes from the module and is cached for the component's lifetime. The
 * application Context is fetched from the parent component on every request. All fields are
 * assigned once during construction and only read afterwards, so the component is usable as soon
 * as build returns.
 */
package com.lorvalin.oil.dagger.component;

import android.content.Context;

import com.lorvalin.oil.customer.model.main.CustomCarModel_Factory;
import com.lorvalin.oil.customer.model.main.CustomMainModel_Factory;
import com.lorvalin.oil.customer.model.main.CustomOrderModel_Factory;
import com.lorvalin.oil.customer.model.person.CustomMeModel_Factory;
import com.lorvalin.oil.customer.presenter.main.CustomCarPresenter;
import com.lorvalin.oil.customer.presenter.main.CustomCarPresenter_Factory;
import com.lorvalin.oil.customer.presenter.main.CustomMainPresenter;
import com.lorvalin.oil.customer.presenter.main.CustomMainPresenter_Factory;
import com.lorvalin.oil.customer.presenter.main.CustomOrderPresenter;
import com.lorvalin.oil.customer.presenter.main.CustomOrderPresenter_Factory;
import com.lorvalin.oil.customer.presenter.person.CustomMePresenter;
import com.lorvalin.oil.customer.presenter.person.CustomMePresenter_Factory;
import com.lorvalin.oil.customer.view.main.CustomCarFragment;
import com.lorvalin.oil.customer.view.main.CustomCarFragment_MembersInjector;
import com.lorvalin.oil.customer.view.main.CustomMainFragment;
import com.lorvalin.oil.customer.view.main.CustomMainFragment_MembersInjector;
import com.lorvalin.oil.customer.view.main.CustomMeFragment;
import com.lorvalin.oil.customer.view.main.CustomMeFragment_MembersInjector;
import com.lorvalin.oil.customer.view.main.CustomOrderChildFragment;
import com.lorvalin.oil.customer.view.main.CustomOrderChildFragment_MembersInjector;
import com.lorvalin.oil.customer.view.main.CustomOrderFragment;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.dagger.module.FragmentModule_ProvideActivityContextFactory;
import com.lorvalin.oil.dispatch.model.DispatchMainModel_Factory;
import com.lorvalin.oil.dispatch.model.DispatchMeModel_Factory;
import com.lorvalin.oil.dispatch.model.DispatchSelectModel_Factory;
import com.lorvalin.oil.dispatch.presenter.DispatchMainPresenter;
import com.lorvalin.oil.dispatch.presenter.DispatchMainPresenter_Factory;
import com.lorvalin.oil.dispatch.presenter.DispatchMePresenter;
import com.lorvalin.oil.dispatch.presenter.DispatchMePresenter_Factory;
import com.lorvalin.oil.dispatch.presenter.DispatchSelectPresenter;
import com.lorvalin.oil.dispatch.presenter.DispatchSelectPresenter_Factory;
import com.lorvalin.oil.dispatch.view.DispatchMainFragment;
import com.lorvalin.oil.dispatch.view.DispatchMainFragment_MembersInjector;
import com.lorvalin.oil.dispatch.view.DispatchMeFragment;
import com.lorvalin.oil.dispatch.view.DispatchMeFragment_MembersInjector;
import com.lorvalin.oil.dispatch.view.DispatchSelectChildFragment;
import com.lorvalin.oil.dispatch.view.DispatchSelectChildFragment_MembersInjector;
import com.lorvalin.oil.dispatch.view.DispatchSelectFragment;
import com.lorvalin.oil.driver.model.DriverMainModel_Factory;
import com.lorvalin.oil.driver.model.DriverMeModel_Factory;
import com.lorvalin.oil.driver.model.DriverNewsModel_Factory;
import com.lorvalin.oil.driver.model.TakePictureModel_Factory;
import com.lorvalin.oil.driver.presenter.DriverMainPresenter;
import com.lorvalin.oil.driver.presenter.DriverMainPresenter_Factory;
import com.lorvalin.oil.driver.presenter.DriverMePresenter;
import com.lorvalin.oil.driver.presenter.DriverMePresenter_Factory;
import com.lorvalin.oil.driver.presenter.DriverNewsPresenter;
import com.lorvalin.oil.driver.presenter.DriverNewsPresenter_Factory;
import com.lorvalin.oil.driver.presenter.TakePicturePresenter;
import com.lorvalin.oil.driver.presenter.TakePicturePresenter_Factory;
import com.lorvalin.oil.driver.view.DriverMainChildFragment;
import com.lorvalin.oil.driver.view.DriverMainChildFragment_MembersInjector;
import com.lorvalin.oil.driver.view.DriverMeFragment;
import com.lorvalin.oil.driver.view.DriverMeFragment_MembersInjector;
import com.lorvalin.oil.driver.view.DriverNewsFragment;
import com.lorvalin.oil.driver.view.DriverNewsFragment_MembersInjector;
import com.lorvalin.oil.driver.view.TakePictureFragment;
import com.lorvalin.oil.driver.view.TakePictureFragment_MembersInjector;
import com.lorvalin.oil.entrustoil.model.EntrustMainModel_Factory;
import com.lorvalin.oil.entrustoil.model.EntrustMeModel_Factory;
import com.lorvalin.oil.entrustoil.model.EntrustTakePictureModel_Factory;
import com.lorvalin.oil.entrustoil.presenter.EntrustMainPresenter;
import com.lorvalin.oil.entrustoil.presenter.EntrustMainPresenter_Factory;
import com.lorvalin.oil.entrustoil.presenter.EntrustMePresenter;
import com.lorvalin.oil.entrustoil.presenter.EntrustMePresenter_Factory;
import com.lorvalin.oil.entrustoil.presenter.EntrustTakePicturePresenter;
import com.lorvalin.oil.entrustoil.presenter.EntrustTakePicturePresenter_Factory;
import com.lorvalin.oil.entrustoil.view.EntrustMainFragment;
import com.lorvalin.oil.entrustoil.view.EntrustMainFragment_MembersInjector;
import com.lorvalin.oil.entrustoil.view.EntrustMeFragment;
import com.lorvalin.oil.entrustoil.view.EntrustMeFragment_MembersInjector;
import com.lorvalin.oil.entrustoil.view.EntrustTakePictureFragment;
import com.lorvalin.oil.entrustoil.view.EntrustTakePictureFragment_MembersInjector;
import com.lorvalin.oil.saler.model.SalerMainModel_Factory;
import com.lorvalin.oil.saler.model.SalerMeModel_Factory;
import com.lorvalin.oil.saler.model.SalerOrderModel_Factory;
import com.lorvalin.oil.saler.presenter.SalerMainPresenter;
import com.lorvalin.oil.saler.presenter.SalerMainPresenter_Factory;
import com.lorvalin.oil.saler.presenter.SalerMePresenter;
import com.lorvalin.oil.saler.presenter.SalerMePresenter_Factory;
import com.lorvalin.oil.saler.presenter.SalerOrderPresenter;
import com.lorvalin.oil.saler.presenter.SalerOrderPresenter_Factory;
import com.lorvalin.oil.saler.view.SalerMainFragment;
import com.lorvalin.oil.saler.view.SalerMainFragment_MembersInjector;
import com.lorvalin.oil.saler.view.SalerMeFragment;
import com.lorvalin.oil.saler.view.SalerMeFragment_MembersInjector;
import com.lorvalin.oil.saler.view.SalerOrderChildFragment;
import com.lorvalin.oil.saler.view.SalerOrderChildFragment_MembersInjector;
import com.lorvalin.oil.saler.view.SalerOrderFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent with one field per binding. Instances can only be obtained through
 * builder(), because the constructor is private.
 */
@SuppressWarnings("unchecked")
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Activity context provider, wrapped in DoubleCheck so the module's factory is asked once and
   * the same Context is returned for every later call on this component.
   */
  private Provider<Context> provideActivityContextProvider;
  /**
   * Application context provider. It is not cached, so each get() goes back to the parent
   * component.
   */
  private Provider<Context> getApplicationContextProvider;
  /**
   * Presenter providers and fragment injectors come in pairs, one pair per fragment type that has
   * injectable members, and each injector is created from its paired presenter provider.
   */
  private MembersInjector<CustomCarFragment> customCarFragmentMembersInjector;
  private Provider<CustomCarPresenter> customCarPresenterProvider;
  private MembersInjector<CustomMainFragment> customMainFragmentMembersInjector;
  private Provider<CustomMainPresenter> customMainPresenterProvider;
  private MembersInjector<CustomMeFragment> customMeFragmentMembersInjector;
  private Provider<CustomMePresenter> customMePresenterProvider;
  private MembersInjector<CustomOrderChildFragment> customOrderChildFragmentMembersInjector;
  private Provider<CustomOrderPresenter> customOrderPresenterProvider;
  private MembersInjector<DriverMainChildFragment> driverMainChildFragmentMembersInjector;
  private Provider<DriverMainPresenter> driverMainPresenterProvider;
  private MembersInjector<DriverMeFragment> driverMeFragmentMembersInjector;
  private Provider<DriverMePresenter> driverMePresenterProvider;
  private MembersInjector<TakePictureFragment> takePictureFragmentMembersInjector;
  private Provider<TakePicturePresenter> takePicturePresenterProvider;
  private MembersInjector<DriverNewsFragment> driverNewsFragmentMembersInjector;
  private Provider<DriverNewsPresenter> driverNewsPresenterProvider;
  private MembersInjector<DispatchMainFragment> dispatchMainFragmentMembersInjector;
  private Provider<DispatchMainPresenter> dispatchMainPresenterProvider;
  private MembersInjector<DispatchMeFragment> dispatchMeFragmentMembersInjector;
  private Provider<DispatchMePresenter> dispatchMePresenterProvider;
  private MembersInjector<DispatchSelectChildFragment> dispatchSelectChildFragmentMembersInjector;
  private Provider<DispatchSelectPresenter> dispatchSelectPresenterProvider;
  private MembersInjector<EntrustMainFragment> entrustMainFragmentMembersInjector;
  private Provider<EntrustMainPresenter> entrustMainPresenterProvider;
  private MembersInjector<EntrustTakePictureFragment> entrustTakePictureFragmentMembersInjector;
  private Provider<EntrustTakePicturePresenter> entrustTakePicturePresenterProvider;
  private MembersInjector<EntrustMeFragment> entrustMeFragmentMembersInjector;
  private Provider<EntrustMePresenter> entrustMePresenterProvider;
  private MembersInjector<SalerMainFragment> salerMainFragmentMembersInjector;
  private Provider<SalerMainPresenter> salerMainPresenterProvider;
  private MembersInjector<SalerOrderChildFragment> salerOrderChildFragmentMembersInjector;
  private Provider<SalerOrderPresenter> salerOrderPresenterProvider;
  private MembersInjector<SalerMeFragment> salerMeFragmentMembersInjector;
  private Provider<SalerMePresenter> salerMePresenterProvider;

  /**
   * build has already checked both builder fields for null before this runs, so initialize can
   * read them directly.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. Chain fragmentModule and applicationComponent before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills every field from the builder. Order matters only within each pair: a presenter provider
   * must be assigned before the line that passes it to its fragment injector, or that injector
   * would be created with null. The pairs are independent of one another.
   */
  @SuppressWarnings("MissingCasesInEnumSwitch")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the module's factory with double-checked locking, so the module's
    // provider method runs at most once and every caller of this component gets that same Context.
    this.provideActivityContextProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityContextFactory.create(builder.fragmentModule));

    // Anonymous Factory that adapts the parent component's method to a Provider, so it can be held
    // and called like the other bindings.
    this.getApplicationContextProvider =
        new Factory<Context>() {
          // Copied from the builder at construction, so setting a different parent on the same
          // builder later does not affect this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // A null from the parent is rejected here with a NullPointerException carrying this
            // message, instead of reaching a caller that expects a Context.
            return Preconditions.checkNotNull(
                applicationComponent.getApplicationContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each presenter factory gets a no-op members injector, so no fields on the presenter are
    // injected, plus its own model factory. Nothing wraps these providers in DoubleCheck, so this
    // component holds no presenter instance between inject calls.
    this.customCarPresenterProvider =
        CustomCarPresenter_Factory.create(MembersInjectors.<CustomCarPresenter>noOp(), CustomCarModel_Factory.create());

    // Created only after customCarPresenterProvider has been assigned above. Every injector below
    // follows the same ordering with its own presenter provider.
    this.customCarFragmentMembersInjector = CustomCarFragment_MembersInjector.create(customCarPresenterProvider);

    this.customMainPresenterProvider =
        CustomMainPresenter_Factory.create(
            MembersInjectors.<CustomMainPresenter>noOp(), CustomMainModel_Factory.create());

    this.customMainFragmentMembersInjector = CustomMainFragment_MembersInjector.create(customMainPresenterProvider);

    this.customMePresenterProvider =
        CustomMePresenter_Factory.create(MembersInjectors.<CustomMePresenter>noOp(), CustomMeModel_Factory.create());

    this.customMeFragmentMembersInjector = CustomMeFragment_MembersInjector.create(customMePresenterProvider);

    this.customOrderPresenterProvider =
        CustomOrderPresenter_Factory.create(
            MembersInjectors.<CustomOrderPresenter>noOp(), CustomOrderModel_Factory.create());

    this.customOrderChildFragmentMembersInjector =
        CustomOrderChildFragment_MembersInjector.create(customOrderPresenterProvider);

    // Driver group: four pairs following the customer pattern, for the main child, me, take
    // picture and news fragments.
    this.driverMainPresenterProvider =
        DriverMainPresenter_Factory.create(
            MembersInjectors.<DriverMainPresenter>noOp(), DriverMainModel_Factory.create());

    this.driverMainChildFragmentMembersInjector =
        DriverMainChildFragment_MembersInjector.create(driverMainPresenterProvider);

    this.driverMePresenterProvider =
        DriverMePresenter_Factory.create(MembersInjectors.<DriverMePresenter>noOp(), DriverMeModel_Factory.create());

    this.driverMeFragmentMembersInjector = DriverMeFragment_MembersInjector.create(driverMePresenterProvider);

    this.takePicturePresenterProvider =
        TakePicturePresenter_Factory.create(
            MembersInjectors.<TakePicturePresenter>noOp(), TakePictureModel_Factory.create());

    this.takePictureFragmentMembersInjector = TakePictureFragment_MembersInjector.create(takePicturePresenterProvider);

    this.driverNewsPresenterProvider =
        DriverNewsPresenter_Factory.create(
            MembersInjectors.<DriverNewsPresenter>noOp(), DriverNewsModel_Factory.create());

    this.driverNewsFragmentMembersInjector = DriverNewsFragment_MembersInjector.create(driverNewsPresenterProvider);

    // Dispatch group: three pairs, for the main, me and select child fragments.
    // DispatchSelectFragment itself has no pair, and its inject method uses a no-op injector
    // instead.
    this.dispatchMainPresenterProvider =
        DispatchMainPresenter_Factory.create(
            MembersInjectors.<DispatchMainPresenter>noOp(), DispatchMainModel_Factory.create());

    this.dispatchMainFragmentMembersInjector =
        DispatchMainFragment_MembersInjector.create(dispatchMainPresenterProvider);

    this.dispatchMePresenterProvider =
        DispatchMePresenter_Factory.create(
            MembersInjectors.<DispatchMePresenter>noOp(), DispatchMeModel_Factory.create());

    this.dispatchMeFragmentMembersInjector = DispatchMeFragment_MembersInjector.create(dispatchMePresenterProvider);

    this.dispatchSelectPresenterProvider =
        DispatchSelectPresenter_Factory.create(
            MembersInjectors.<DispatchSelectPresenter>noOp(), DispatchSelectModel_Factory.create());

    this.dispatchSelectChildFragmentMembersInjector =
        DispatchSelectChildFragment_MembersInjector.create(dispatchSelectPresenterProvider);

    // Entrust group: three pairs, for the main, take picture and me fragments, each with its own
    // model factory.
    this.entrustMainPresenterProvider =
        EntrustMainPresenter_Factory.create(
            MembersInjectors.<EntrustMainPresenter>noOp(), EntrustMainModel_Factory.create());

    this.entrustMainFragmentMembersInjector = EntrustMainFragment_MembersInjector.create(entrustMainPresenterProvider);

    this.entrustTakePicturePresenterProvider =
        EntrustTakePicturePresenter_Factory.create(
            MembersInjectors.<EntrustTakePicturePresenter>noOp(), EntrustTakePictureModel_Factory.create());

    this.entrustTakePictureFragmentMembersInjector =
        EntrustTakePictureFragment_MembersInjector.create(entrustTakePicturePresenterProvider);

    this.entrustMePresenterProvider =
        EntrustMePresenter_Factory.create(MembersInjectors.<EntrustMePresenter>noOp(), EntrustMeModel_Factory.create());

    this.entrustMeFragmentMembersInjector = EntrustMeFragment_MembersInjector.create(entrustMePresenterProvider);

    // Saler group: three pairs, for the main, order child and me fragments. Like
    // CustomOrderFragment, SalerOrderFragment has no pair.
    this.salerMainPresenterProvider =
        SalerMainPresenter_Factory.create(
            MembersInjectors.<SalerMainPresenter>noOp(), SalerMainModel_Factory.create());

    this.salerMainFragmentMembersInjector = SalerMainFragment_MembersInjector.create(salerMainPresenterProvider);

    this.salerOrderPresenterProvider =
        SalerOrderPresenter_Factory.create(
            MembersInjectors.<SalerOrderPresenter>noOp(), SalerOrderModel_Factory.create());

    this.salerOrderChildFragmentMembersInjector =
        SalerOrderChildFragment_MembersInjector.create(salerOrderPresenterProvider);

    this.salerMePresenterProvider =
        SalerMePresenter_Factory.create(MembersInjectors.<SalerMePresenter>noOp(), SalerMeModel_Factory.create());

    this.salerMeFragmentMembersInjector = SalerMeFragment_MembersInjector.create(salerMePresenterProvider);
  }

  /**
   * Returns the cached activity Context. Every call after the first returns the same instance.
   */
  @Override
  public Context getActivityContext() {
    return provideActivityContextProvider.get();
  }

  /**
   * Delegates to the parent component on each call, and throws NullPointerException if the parent
   * returns null.
   */
  @Override
  public Context getApplicationContext() {
    return getApplicationContextProvider.get();
  }

  /**
   * Overloads are chosen by the argument's static type. A fragment subclass without its own
   * overload is therefore handled by its parent type's injector and receives only the members that
   * injector knows about.
   */
  @Override
  public void inject(CustomCarFragment fragment) {
    customCarFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CustomMainFragment fragment) {
    customMainFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CustomMeFragment fragment) {
    customMeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * No injector field exists for CustomOrderFragment. The no-op injector leaves the fragment
   * unchanged, so this call only fulfils the interface.
   */
  @Override
  public void inject(final CustomOrderFragment fragment) {
    MembersInjectors.<CustomOrderFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(CustomOrderChildFragment fragment) {
    customOrderChildFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DriverMainChildFragment fragment) {
    driverMainChildFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DriverMeFragment fragment) {
    driverMeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TakePictureFragment fragment) {
    takePictureFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DriverNewsFragment fragment) {
    driverNewsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DispatchMainFragment fragment) {
    dispatchMainFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Same no-op handling as CustomOrderFragment. The fragment is left unchanged.
   */
  @Override
  public void inject(final DispatchSelectFragment fragment) {
    MembersInjectors.<DispatchSelectFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(DispatchMeFragment fragment) {
    dispatchMeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DispatchSelectChildFragment fragment) {
    dispatchSelectChildFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EntrustMainFragment fragment) {
    entrustMainFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EntrustTakePictureFragment fragment) {
    entrustTakePictureFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EntrustMeFragment fragment) {
    entrustMeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SalerMainFragment fragment) {
    salerMainFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Same no-op handling as the other two container fragments. Nothing is injected.
   */
  @Override
  public void inject(final SalerOrderFragment fragment) {
    MembersInjectors.<SalerOrderFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(SalerOrderChildFragment fragment) {
    salerOrderChildFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SalerMeFragment fragment) {
    salerMeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs. Each setter returns this for chaining and replaces any value
   * set earlier.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * fragmentModule is checked first, so when both inputs are missing the exception names
     * FragmentModule. Example: builder().applicationComponent(app).build() throws
     * IllegalStateException with FragmentModule's canonical name followed by " must be set".
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, so the null check in build only catches
     * a setter that was never called.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Same immediate null rejection as fragmentModule. The value is read when initialize builds
     * the application context provider.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
