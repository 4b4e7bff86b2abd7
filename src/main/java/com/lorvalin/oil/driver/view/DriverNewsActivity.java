/*
 * Hosts the driver's notices in two tabs, each page a DriverNewsFragment. loadActivityLayout sets
 * the layout, title and background and binds the views. processData then builds the fragments, the
 * pager adapter and the tab strip. processData relies on that binding, since mTab and mViewPager
 * are null until ButterKnife.bind has run.
 */
package com.lorvalin.oil.driver.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.widget.tablayout.XTabLayout;
import com.example.commonlib.widget.viewpage.FragPagerAdapter;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;

import java.util.ArrayList;
import java.util.List;

public class DriverNewsActivity extends BaseActivity {


    @BindView(R.id.m_tab)
    XTabLayout mTab;
    @BindView(R.id.m_viewPager)
    ViewPager mViewPager;

    private List<Fragment> fragList;

    @Override
    public void initInjector() {
        DaggerActivityComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void findId() {

    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_driver_news);
        setShownTitle("消息通知");
        setBaseBackgroundColor(R.color.bg_main_2);
        ButterKnife.bind(this);
    }

    @Override
    protected void processData() {
        // One fragment is made per title and created with its position in titleList, 0 for the
        // first tab and 1 for the second. Pages and titles therefore line up by index in the
        // adapter.
        fragList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add("系统通知");
        titleList.add("罚款通知");
        for (int i = 0; i < titleList.size(); i++) {
            DriverNewsFragment newFrag = DriverNewsFragment.getInstance(i);
            fragList.add(newFrag);
        }
        FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager(), fragList, titleList);
        mViewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count (2) keeps both fragments alive while
        // switching tabs, so they are not recreated.
        mViewPager.setOffscreenPageLimit(titleList.size());
        mTab.setupWithViewPager(mViewPager);
        // The tab display count follows the title list, here 2.
        mTab.setxTabDisplayNum(titleList.size());
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void exceptionAgainRequest() {

    }

}
