/*
 * Hosts the two order tabs in a ViewPager linked to an XTabLayout. processData creates one
 * CustomOrderChildFragment per title, using the title's index as that child's type. Each child
 * loads and refreshes its own list. The page-change callbacks take no action.
 */
package com.lorvalin.oil.customer.view.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.widget.tablayout.XTabLayout;
import com.example.commonlib.widget.viewpage.FragPagerAdapter;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;

import java.util.ArrayList;
import java.util.List;

public class CustomOrderFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    Unbinder unbinder;

    TextView tvOrderTitle;
    XTabLayout mTab;
    ViewPager mViewPager;

    private List<Fragment> fragList;

    @Override
    protected void initInjector() {
        DaggerFragmentComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_order;
    }

    @Override
    protected void initView(View view) {
        // Binds against rootView rather than the view parameter.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void processData() {
        //<editor-fold desc="初始化Tabs">
        fragList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add("当前订单");
        titleList.add("历史订单");
        // Index 0 ("current orders") gives type 0 and index 1 ("history orders") gives type 1,
        // matching the type == 0 branches in the child.
        for (int index = 0; index < titleList.size(); index++) {
            CustomOrderChildFragment fragment = CustomOrderChildFragment.getInstance(index);
            fragList.add(fragment);
        }
        // Uses the child fragment manager, so the tabs belong to this fragment rather than to the
        // activity.
        FragPagerAdapter adapter = new FragPagerAdapter(getChildFragmentManager(), fragList, titleList);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // A limit equal to the page count keeps both child fragments alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(titleList.size());
        mTab.setupWithViewPager(mViewPager);
        // The tab strip is told to lay out exactly as many tabs as there are titles, here 2.
        mTab.setxTabDisplayNum(titleList.size());
        //</editor-fold>
    }

    /**
     * Registered in processData, but none of the three callbacks acts on page changes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
