/*
 * Hosts the driver's two order pages in a ViewPager with a tab strip. processData builds one
 * DriverMainChildFragment per tab title and passes the tab index as the page type, so index 0 is
 * the pending list and index 1 the history list.
 */
package com.lorvalin.oil.driver.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.widget.tablayout.XTabLayout;
import com.example.commonlib.widget.viewpage.FragPagerAdapter;
import com.lorvalin.oil.R;

import java.util.ArrayList;
import java.util.List;

public class DriverMainFragment extends BaseFragment {

    Unbinder unbinder;
    XTabLayout mTab;
    ViewPager mViewPager;
    private List<Fragment> fragList;

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void processData() {
        fragList = new ArrayList<Fragment>();
        List<String> tabStrings = new ArrayList<String>();
        tabStrings.add("待送货");
        tabStrings.add("历史送货单");
        // The loop index doubles as the child type, so the tab order must match the types
        // DriverMainChildFragment expects.
        for (int i = 0; i < tabStrings.size(); i++) {
            DriverMainChildFragment f = DriverMainChildFragment.getInstance(i);
            fragList.add(f);
        }
        FragPagerAdapter mAdapter = new FragPagerAdapter(getChildFragmentManager(), fragList, tabStrings);
        mViewPager.setAdapter(mAdapter);
        // With the limit equal to the page count (2), both pages stay alive while the user swipes
        // instead of being rebuilt.
        mViewPager.setOffscreenPageLimit(tabStrings.size());
        mTab.setupWithViewPager(mViewPager);
        mTab.setxTabDisplayNum(tabStrings.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_driver_main;
    }

}
