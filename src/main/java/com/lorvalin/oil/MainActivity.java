/*
 * Hosts the main screen for every user role. It reads a role code from the launching intent or
 * from saved preferences, builds a bottom navigation bar with that role's tabs, and swaps the
 * matching fragments into one content container as tabs are selected. Each role has three helpers
 * that work together: a *BottomNavi method fills and builds the bar and hooks its listener, a
 * *RoleStyle method sets the status bar text colour for a tab, and a *RoleFrag method shows that
 * tab's fragment. Fragments are created lazily, once per tab, and kept in fields, so later
 * switches only hide and show them. The activity also handles double-press back to exit and
 * forwards activity results to one registered listener.
 */
package com.lorvalin.oil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.commonlib.config.RouterPath;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.tools.store.SharePrefrenceUtil;
import com.example.commonlib.tools.system.ActivityPageManager;
import com.example.commonlib.widget.bottomnavigation.NavigationView;
import com.lorvalin.oil.customer.view.main.CustomCarFragment;
import com.lorvalin.oil.customer.view.main.CustomMainFragment;
import com.lorvalin.oil.customer.view.main.CustomMeFragment;
import com.lorvalin.oil.customer.view.main.CustomOrderFragment;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;
import com.lorvalin.oil.dispatch.view.DispatchGasFragment;
import com.lorvalin.oil.dispatch.view.DispatchMainFragment;
import com.lorvalin.oil.dispatch.view.DispatchMeFragment;
import com.lorvalin.oil.dispatch.view.DispatchSelectFragment;
import com.lorvalin.oil.driver.view.DriverMainFragment;
import com.lorvalin.oil.driver.view.DriverMeFragment;
import com.lorvalin.oil.driver.view.TakePictureFragment;
import com.lorvalin.oil.entrustoil.view.EntrustMainParentFragment;
import com.lorvalin.oil.entrustoil.view.EntrustMeFragment;
import com.lorvalin.oil.entrustoil.view.EntrustTakePictureFragment;
import com.lorvalin.oil.presenter.main.IMainContact;
import com.lorvalin.oil.presenter.main.MainPresenter;
import com.lorvalin.oil.saler.view.SalerMainFragment;
import com.lorvalin.oil.saler.view.SalerMeFragment;
import com.lorvalin.oil.saler.view.SalerOrderFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registered under this path with the ARouter router, so other modules can open it by path rather
 * than by class.
 */
@Route(path = RouterPath.MainActivity)
public class MainActivity extends BaseActivity implements IMainContact.IMainView {


    /**
     * Filled by the Dagger component in initInjector and null until that has run, so findId
     * depends on injection happening first.
     */
    @Inject
    MainPresenter presenter;

    FrameLayout flContent;

    /**
     * Public so fragments holding this activity can reach it; every role's setup method reuses
     * this one view, setting its items and listener.
     */
    public NavigationView bottomNavi;

    /**
     * Customer tab fragments, one per tab. Each stays null until its tab is first selected and is
     * then kept for reuse.
     */
    private CustomMainFragment mainFragment;
    private CustomOrderFragment orderFragment;
    private CustomCarFragment carFragment;
    private CustomMeFragment meFragment;

    /**
     * Salesperson tab fragments, with the same create-once lifecycle as the customer ones.
     */
    private SalerMainFragment salerMainFragment;
    private SalerOrderFragment salerOrderFragment;
    private SalerMeFragment salerMeFragment;

    /**
     * Driver tab fragments, created on first selection of their tab.
     */
    private DriverMainFragment driverMainFragment;
    private TakePictureFragment takePictureFragment;
    private DriverMeFragment driverMeFragment;


    /**
     * Dispatcher tab fragments for the four dispatcher tabs, also created lazily.
     */
    private DispatchGasFragment dispatchGasFragment;
    private DispatchMainFragment dispatchMainFragment;
    private DispatchMeFragment dispatchMeFragment;
    private DispatchSelectFragment dispatchSelectFragment;

    /**
     * 委托加油
     */
    public EntrustMainParentFragment entrustMainFragment;
    /**
     * These follow the same lazy, create-once lifecycle as the other tab fragments; being public,
     * they can be read from outside the activity.
     */
    public EntrustMeFragment entrustMeFragment;
    public EntrustTakePictureFragment entrustTakePictureFragment;

    private String roleType; // 1：客户 2：司机 3：调度员 4：业务员 5：委托加油员工
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long exitTime;
    /**
     * Tab index requested by the launching intent, or -1 when none was given; -1 means no tab is
     * preselected.
     */
    private int tabType;

    /**
     * Activity 回传 request
     */
    public interface OnResultDataListener {
        /**
         * Receives every result delivered to this activity, with the same three arguments
         * onActivityResult got.
         */
        void onData(int requestCode, int resultCode, Intent data);
    }

    /**
     * Single listener slot. setActivityResultData overwrites it, so only the most recently
     * registered listener gets results.
     */
    public OnResultDataListener listener;

    @Override
    public void initInjector() {
        // Builds the activity component from the application-wide component plus a module bound to
        // this activity, then injects the @Inject fields such as presenter.
        DaggerActivityComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setOpenStatusBar(true, R.color.transparent);
        setStatusBarTextColor(false);
        setContentView(R.layout.activity_main);
        setStatusTopIsShow(false);
        setTitleBarIsShow(false);
        // Bound only after setContentView, since binding looks views up in the inflated layout.
        ButterKnife.bind(this);

    }


    @Override
    protected void addOnListener() {
    }


    @Override
    protected void findId() {
        // Gives the presenter this activity as its view; this needs presenter to be injected
        // already.
        presenter.attachView(this, this);
    }

    @Override
    protected void processData() {
        // The role code comes from the intent first. The string switch later throws on null, so
        // every fallback below leaves a non-null value.
        roleType = getIntent().getStringExtra("roleType");
        tabType = getIntent().getIntExtra("tabType", -1);
        if (roleType == null) {
            // Falls back to the role saved in preferences under roleId, and then to the customer
            // code 1 if nothing was saved.
            roleType = SharePrefrenceUtil.getString(this, "roleId");
            if (roleType == null) {
                roleType = "1";
            }
        }
        bottomNavigationAndFragment(roleType);
    }

    private void bottomNavigationAndFragment(String roleType) {
        // Stays -1 when roleType matches no known code, which drops to the default branch and
        // shows the customer layout.
        int type = -1;

        // Maps role codes to branch numbers. For example, roleType "3" gives type 1, the
        // dispatcher branch, and "1" gives 4, the customer branch.
        switch (roleType) {
            case "2":
                type = 0;
                break;
            case "3":
                type = 1;
                break;
            case "4":
                type = 2;
                break;
            case "5":
                type = 3;
                break;
            case "1":
                type = 4;
                break;
        }

        // Each branch builds the role's bar first, because the style, fragment and check calls
        // below rely on its items and listener. With tabType -1 this method adds no fragment
        // itself. Otherwise it styles, shows and checks the requested tab; for example, a driver
        // launched with tabType 2 gets DriverMeFragment and the third tab checked.
        switch (type) {
            case 0:
                driverBottomNavi();  // 司机
                if (tabType != -1) {
                    driverRoleStyle(tabType);
                    driverRoleFrag(tabType);
                    bottomNavi.check(tabType);
                }
                break;

            case 1:
                dispatcherBottomNavi();  // 调度员
                if (tabType != -1) {
                    dispatchRoleStyle(tabType);
                    dispatchRoleFrag(tabType);
                    bottomNavi.check(tabType);
                }
                break;

            case 2:
                salerBottomNavi();  // 业务员
                if (tabType != -1) {
                    salerRoleStyle(tabType);
                    salerRoleFrag(tabType);
                    bottomNavi.check(tabType);
                }
                break;

            case 3:
                EntrustBottomNavi();  // 委托加油员工
                if (tabType != -1) {
                    EntrustRoleStyle(tabType);
                    EntrustRoleFrag(tabType);
                    bottomNavi.check(tabType);
                }
                break;
            case 4:
            default:
                customBottomNavi();  // 客户（未知角色也按客户处理）
                if (tabType != -1) {
                    customRoleStyle(tabType);
                    customRoleFrag(tabType);
                    bottomNavi.check(tabType);
                }
                break;
        }

    }


    /**
     * 客户导航
     */

    private void customBottomNavi() {
        // The four customer tabs. Their list positions 0 to 3 are the indexes that customRoleStyle
        // and customRoleFrag switch on, so reordering here must be matched there.
        List<NavigationView.Model> list = new ArrayList<>();
        list.add(new NavigationView.Model.Builder(R.drawable.ic_custom_mian_select, R.drawable.ic_custom_main_nuselect)
                .title("主页").build());

        list.add(new NavigationView.Model.Builder(R.drawable.ic_custom_order_select, R.drawable.ic_custom_order_unselect)
                .title("订单").build());

        list.add(new NavigationView.Model.Builder(R.drawable.ic_custom_car_select, R.drawable.ic_custom_car_unselect)
                .title("购物车").build());

        list.add(new NavigationView.Model.Builder(R.drawable.ic_custom_me_select, R.drawable.ic_custom_me_unselect)
                .title("我的").build());
        bottomNavi.setItems(list);

        // Tab taps route the index to the style and fragment methods. unselected needs no work
        // because customRoleFrag hides every other fragment itself.
        bottomNavi.setOnTabSelectedListener(new NavigationView.OnTabSelectedListener() {
            @Override
            public void selected(int index, NavigationView.Model model) {
                customRoleStyle(index);
                customRoleFrag(index);
            }

            @Override
            public void unselected(int index, NavigationView.Model model) {

            }
        });

        // build is called after the items and listener are set, and only then is the status bar
        // styled for tab 0.
        bottomNavi.build();
        customRoleStyle(0);
    }

    /**
     * Indexes 1 and 2 (orders and cart) pass true, while 0 and 3 pass false; any other index
     * leaves the status bar unchanged.
     */
    public void customRoleStyle(int index) {
        switch (index) {
            case 0:
                setStatusBarTextColor(false);
                break;
            case 1:
                setStatusBarTextColor(true);
                break;
            case 2:
                setStatusBarTextColor(true);
                break;
            case 3:
                setStatusBarTextColor(false);
                break;
        }
    }


    private void customRoleFrag(int index) {
        // One transaction both hides every existing customer fragment and shows or adds the chosen
        // one, so only the selected tab is visible after the commit.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        CustomerHideFragment(beginTransaction);

        switch (index) {
            // The first visit creates the fragment and adds it into fl_content. Later visits only
            // show the kept instance, so its views and state survive tab switches.
            case 0:  // 首页
                if (mainFragment == null) {
                    mainFragment = new CustomMainFragment();
                    beginTransaction.add(R.id.fl_content, mainFragment);
                } else {
                    beginTransaction.show(mainFragment);
                }
                break;

            case 1:  // 订单
                if (orderFragment == null) {
                    orderFragment = new CustomOrderFragment();
                    beginTransaction.add(R.id.fl_content, orderFragment);
                } else {
                    beginTransaction.show(orderFragment);
                }
                break;

            case 2:  // 购物车
                if (carFragment == null) {
                    carFragment = new CustomCarFragment();
                    beginTransaction.add(R.id.fl_content, carFragment);
                } else {
                    beginTransaction.show(carFragment);
                }
                break;

            case 3:  // 我的
                if (meFragment == null) {
                    meFragment = new CustomMeFragment();
                    beginTransaction.add(R.id.fl_content, meFragment);
                } else {
                    beginTransaction.show(meFragment);
                }
                break;
        }

        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, accepting that this transaction may be dropped if the activity is recreated.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * The null checks skip tabs that have not been opened yet. hide keeps an added fragment
     * attached but invisible.
     */
    private void CustomerHideFragment(FragmentTransaction beginTransaction) {
        if (mainFragment != null)
            beginTransaction.hide(mainFragment);

        if (orderFragment != null)
            beginTransaction.hide(orderFragment);

        if (carFragment != null)
            beginTransaction.hide(carFragment);

        if (meFragment != null)
            beginTransaction.hide(meFragment);
    }


    /**
     * 业务员导航
     */
    private void salerBottomNavi() {
        // The three salesperson tabs, at indexes 0 to 2, which salerRoleFrag matches.
        List<NavigationView.Model> list = new ArrayList<>();
        list.add(new NavigationView.Model.Builder(R.drawable.ic_custom_mian_select, R.drawable.ic_custom_main_nuselect)
                .title("首页").build());
        list.add(new NavigationView.Model.Builder(R.drawable.ic_custom_order_select, R.drawable.ic_custom_order_unselect)
                .title("订单").build());
        list.add(new NavigationView.Model.Builder(R.drawable.ic_custom_me_select, R.drawable.ic_custom_me_unselect)
                .title("我的").build());
        bottomNavi.setItems(list);

        bottomNavi.setOnTabSelectedListener(new NavigationView.OnTabSelectedListener() {
            @Override
            public void selected(int index, NavigationView.Model model) {
                salerRoleStyle(index);
                salerRoleFrag(index);
            }

            @Override
            public void unselected(int index, NavigationView.Model model) {

            }
        });

        bottomNavi.build();
        salerRoleStyle(0);
    }

    /**
     * Passes false for indexes 0, 1 and 3. Index 2, the third tab, changes nothing here, so the
     * colour left by the previous tab stays.
     */
    private void salerRoleStyle(int index) {
        switch (index) {
            case 0:
                setStatusBarTextColor(false);
                break;
            case 1:
                setStatusBarTextColor(false);
                break;
            case 3:
                setStatusBarTextColor(false);
                break;
        }
    }

    /**
     * Same hide-then-show-or-add pattern as customRoleFrag. An index outside 0 to 2 only hides
     * every salesperson fragment and shows none.
     */
    private void salerRoleFrag(int index) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        salerHideFragment(beginTransaction);

        switch (index) {

            case 0:
                if (salerMainFragment == null) {
                    salerMainFragment = new SalerMainFragment();
                    beginTransaction.add(R.id.fl_content, salerMainFragment);
                } else {
                    beginTransaction.show(salerMainFragment);
                }
                break;

            case 1:
                if (salerOrderFragment == null) {
                    salerOrderFragment = new SalerOrderFragment();
                    beginTransaction.add(R.id.fl_content, salerOrderFragment);
                } else {
                    beginTransaction.show(salerOrderFragment);
                }
                break;

            case 2:

                if (salerMeFragment == null) {
                    salerMeFragment = new SalerMeFragment();
                    beginTransaction.add(R.id.fl_content, salerMeFragment);
                } else {
                    beginTransaction.show(salerMeFragment);
                }
                break;
        }

        beginTransaction.commitAllowingStateLoss();
    }

    private void salerHideFragment(FragmentTransaction beginTransaction) {
        if (salerMainFragment != null)
            beginTransaction.hide(salerMainFragment);

        if (salerOrderFragment != null)
            beginTransaction.hide(salerOrderFragment);


        if (salerMeFragment != null)
            beginTransaction.hide(salerMeFragment);
    }

    /**
     * 司机底部导航
     */
    private void driverBottomNavi() {
        // Driver tabs: home, photo and me, at indexes 0 to 2.
        List<NavigationView.Model> list = new ArrayList<>();
        list.add(new NavigationView.Model.Builder(R.drawable.ic_custom_mian_select, R.drawable.ic_custom_main_nuselect)
                .title("主页").build());

        list.add(new NavigationView.Model.Builder(R.drawable.ic_driver_photo_select, R.drawable.ic_driver_photo_un)
                .title("拍照").build());
        list.add(new NavigationView.Model.Builder(R.drawable.ic_custom_me_select, R.drawable.ic_custom_me_unselect)
                .title("我的").build());
        bottomNavi.setItems(list);

        bottomNavi.setOnTabSelectedListener(new NavigationView.OnTabSelectedListener() {
            @Override
            public void selected(int index, NavigationView.Model model) {
                driverRoleStyle(index);
                driverRoleFrag(index);
            }

            @Override
            public void unselected(int index, NavigationView.Model model) {

            }
        });

        bottomNavi.build();
        driverRoleStyle(0);
    }

    /**
     * Same as salerRoleStyle: it passes false for 0, 1 and 3 and makes no change for 2.
     */
    private void driverRoleStyle(int index) {
        switch (index) {
            case 0:
                setStatusBarTextColor(false);
                break;
            case 1:
                setStatusBarTextColor(false);
                break;
            case 3:
                setStatusBarTextColor(false);
                break;
        }
    }

    /**
     * Public entry for fragments to return to the first tab by checking index 0 on the bar. Unlike
     * bottomNavigationAndFragment, it calls no style or fragment method itself.
     */
    public void toMain(){
        bottomNavi.check(0);
    }

    /**
     * The indexes match driverBottomNavi: 0 is the main fragment, 1 is TakePictureFragment and 2
     * is the me fragment.
     */
    private void driverRoleFrag(int index) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        driverHideFragment(beginTransaction);

        switch (index) {
            case 0:
                if (driverMainFragment == null) {
                    driverMainFragment = new DriverMainFragment();
                    beginTransaction.add(R.id.fl_content, driverMainFragment);
                } else {
                    beginTransaction.show(driverMainFragment);
                }
                break;

            case 1:

                if (takePictureFragment == null) {
                    takePictureFragment = new TakePictureFragment();
                    beginTransaction.add(R.id.fl_content, takePictureFragment);
                } else {
                    beginTransaction.show(takePictureFragment);
                }
                break;

            case 2:

                if (driverMeFragment == null) {
                    driverMeFragment = new DriverMeFragment();
                    beginTransaction.add(R.id.fl_content, driverMeFragment);
                } else {
                    beginTransaction.show(driverMeFragment);
                }
                break;
        }

        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Hides whichever of the three driver fragments have been created.
     */
    private void driverHideFragment(FragmentTransaction beginTransaction) {
        if (driverMainFragment != null)
            beginTransaction.hide(driverMainFragment);

        if (takePictureFragment != null)
            beginTransaction.hide(takePictureFragment);

        if (driverMeFragment != null)
            beginTransaction.hide(driverMeFragment);
    }

    /**
     * 调度员导航
     */

    private void dispatcherBottomNavi() {
        // Four dispatcher tabs. In dispatchRoleFrag, indexes 0 to 3 map to main, gas station,
        // waybill selection and me.
        List<NavigationView.Model> list = new ArrayList<>();
        list.add(new NavigationView.Model.Builder(R.drawable.ic_custom_mian_select, R.drawable.ic_custom_main_nuselect)
                .title("主页").build());
        list.add(new NavigationView.Model.Builder(R.drawable.hp_home_refuel_a, R.drawable.hp_home_refuel)
                .title("加油站").build());
        list.add(new NavigationView.Model.Builder(R.drawable.ic_dispatch_car_select, R.drawable.ic_dispatch_car_un)
                .title("运单").build());
        list.add(new NavigationView.Model.Builder(R.drawable.ic_custom_me_select, R.drawable.ic_custom_me_unselect)
                .title("我的").build());
        bottomNavi.setItems(list);

        // Same routing as the other roles: style first, then the fragment switch.
        bottomNavi.setOnTabSelectedListener(new NavigationView.OnTabSelectedListener() {
            @Override
            public void selected(int index, NavigationView.Model model) {
                dispatchRoleStyle(index);
                dispatchRoleFrag(index);
            }

            @Override
            public void unselected(int index, NavigationView.Model model) {

            }
        });

        bottomNavi.build();
        dispatchRoleStyle(0);
    }


    /**
     * Ignores the index, so every dispatcher tab passes false.
     */
    private void dispatchRoleStyle(int index) {
        setStatusBarTextColor(false);
    }


    /**
     * Index 1 gets its fragment from DispatchGasFragment.newInstance rather than a constructor;
     * every other dispatcher tab is constructed directly.
     */
    private void dispatchRoleFrag(int index) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        dispatchHideFragment(beginTransaction);

        switch (index) {

            case 0:
                if (dispatchMainFragment == null) {
                    dispatchMainFragment = new DispatchMainFragment();
                    beginTransaction.add(R.id.fl_content, dispatchMainFragment);
                } else {
                    beginTransaction.show(dispatchMainFragment);
                }
                break;

            case 1:

                if (dispatchGasFragment == null) {
                    dispatchGasFragment = dispatchGasFragment.newInstance("", "");
                    beginTransaction.add(R.id.fl_content, dispatchGasFragment);
                } else {
                    beginTransaction.show(dispatchGasFragment);
                }

                break;
            case 2:

                if (dispatchSelectFragment == null) {
                    dispatchSelectFragment = new DispatchSelectFragment();
                    beginTransaction.add(R.id.fl_content, dispatchSelectFragment);
                } else {
                    beginTransaction.show(dispatchSelectFragment);
                }

                break;

            case 3:

                if (dispatchMeFragment == null) {
                    dispatchMeFragment = new DispatchMeFragment();
                    beginTransaction.add(R.id.fl_content, dispatchMeFragment);
                } else {
                    beginTransaction.show(dispatchMeFragment);
                }

                break;
        }

        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Hides all four dispatcher fragments that exist so far.
     */
    private void dispatchHideFragment(FragmentTransaction beginTransaction) {
        if (dispatchMainFragment != null)
            beginTransaction.hide(dispatchMainFragment);

        if (dispatchGasFragment != null)
            beginTransaction.hide(dispatchGasFragment);

        if (dispatchSelectFragment != null)
            beginTransaction.hide(dispatchSelectFragment);

        if (dispatchMeFragment != null)
            beginTransaction.hide(dispatchMeFragment);

    }

    /**
     * 委托加油
     */
    private void EntrustBottomNavi() {
        // Entrusted refuelling tabs: home, refuel (which reuses the driver photo icons) and me.
        List<NavigationView.Model> list = new ArrayList<>();
        list.add(new NavigationView.Model.Builder(R.drawable.ic_custom_mian_select, R.drawable.ic_custom_main_nuselect)
                .title("主页").build());

        list.add(new NavigationView.Model.Builder(R.drawable.ic_driver_photo_select, R.drawable.ic_driver_photo_un)
                .title("加油").build());
        list.add(new NavigationView.Model.Builder(R.drawable.ic_custom_me_select, R.drawable.ic_custom_me_unselect)
                .title("我的").build());
        bottomNavi.setItems(list);
        bottomNavi.setOnTabSelectedListener(new NavigationView.OnTabSelectedListener() {
            @Override
            public void selected(int index, NavigationView.Model model) {
                EntrustRoleStyle(index);
                EntrustRoleFrag(index);
            }

            @Override
            public void unselected(int index, NavigationView.Model model) {

            }
        });

        bottomNavi.build();
        EntrustRoleStyle(0);
    }

    /**
     * Public, as is EntrustRoleFrag, so code outside this class can call it. Like the driver
     * version, it makes no change for index 2.
     */
    public void EntrustRoleStyle(int index) {
        switch (index) {
            case 0:
                setStatusBarTextColor(false);
                break;
            case 1:
                setStatusBarTextColor(false);
                break;
            case 3:
                setStatusBarTextColor(false);
                break;
        }
    }

    /**
     * Indexes 0 to 2 show EntrustMainParentFragment, EntrustTakePictureFragment and
     * EntrustMeFragment; any other index only hides them.
     */
    public void EntrustRoleFrag(int index) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        EntrustHideFragment(beginTransaction);

        switch (index) {
            case 0:
                if (entrustMainFragment == null) {
                    entrustMainFragment = new EntrustMainParentFragment();
                    beginTransaction.add(R.id.fl_content, entrustMainFragment);
                } else {
                    beginTransaction.show(entrustMainFragment);
                }
                break;

            case 1:

                if (entrustTakePictureFragment == null) {
                    entrustTakePictureFragment = new EntrustTakePictureFragment();
                    beginTransaction.add(R.id.fl_content, entrustTakePictureFragment);
                } else {
                    beginTransaction.show(entrustTakePictureFragment);
                }
                break;

            case 2:

                if (entrustMeFragment == null) {
                    entrustMeFragment = new EntrustMeFragment();
                    beginTransaction.add(R.id.fl_content, entrustMeFragment);
                } else {
                    beginTransaction.show(entrustMeFragment);
                }
                break;
        }

        beginTransaction.commitAllowingStateLoss();
    }

    private void EntrustHideFragment(FragmentTransaction beginTransaction) {
        if (entrustMainFragment != null)
            beginTransaction.hide(entrustMainFragment);

        if (entrustTakePictureFragment != null)
            beginTransaction.hide(entrustTakePictureFragment);

        if (entrustMeFragment != null)
            beginTransaction.hide(entrustMeFragment);
    }

    /**
     * The callbacks from BaseActivity and IMainView below are left empty, so presenter messages,
     * dialogs and request errors have no visible effect on this screen.
     */
    @Override
    protected void exceptionAgainRequest() {

    }

    @Override
    public void exceptionRequest(boolean isRequest, String message) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showMsg(String msg) {

    }


    /**
     * Two back presses within 2000 ms exit. For example, a press at t=10000 shows the hint and
     * stores 10000. A second press at 11500 differs by 1500, so the activity finishes; a second
     * press at 12500 instead differs by 2500 and just shows the hint again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action is handled here. Returning true consumes the back press, so the
        // default back handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // Also asks ActivityPageManager to pop all of its activities, so exiting closes
                // the screens it tracks as well as this one.
                ActivityPageManager.getInstance().popAllActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base activity's own result handling is kept; the result is then
        // passed to the registered listener.
        super.onActivityResult(requestCode, resultCode, data);
        listener.onData(requestCode, resultCode, data); //如果接口空，会抛异常NullPointerException
    }

    /**
     * 设置activity返回值的接口方法
     */
    public void setActivityResultData(OnResultDataListener listener) {
        // Replaces any earlier listener, so the last caller receives every later result, whichever
        // screen started the request.
        this.listener = listener;
    }
}
