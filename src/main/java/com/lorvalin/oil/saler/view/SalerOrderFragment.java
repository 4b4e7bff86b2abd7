/*
 * Builds a tabbed order screen: processData creates one SalerOrderChildFragment per tab title,
 * gives them and the titles to a FragPagerAdapter on the ViewPager, and links the XTabLayout to
 * that pager. The views it uses are filled in by ButterKnife in initView, so processData needs
 * initView to have run first.
 */
package com.lorvalin.oil.saler.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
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

public class SalerOrderFragment extends BaseFragment {

    @BindView(R.id.m_tab)
    XTabLayout mTab;
    @BindView(R.id.m_viewPager)
    ViewPager mViewPager;
    /**
     * Child pages in tab order; index i holds the fragment built with getInstance(i).
     */
    private List<Fragment> fragList;
    Unbinder unbinder;

    @Override
    protected void initInjector() {
        DaggerFragmentComponent.builder().applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void processData() {
        fragList = new ArrayList<>();
        List<String> title_list = new ArrayList<>();
        title_list.add("未下单");
        title_list.add("已下单");
        title_list.add("已完成");
        title_list.add("已取消");
        for (int i = 0; i < title_list.size(); i++) {
            SalerOrderChildFragment frag = SalerOrderChildFragment.getInstance(i);
            fragList.add(frag);
        }
        // getChildFragmentManager is used because the pages are nested inside this fragment.
        FragPagerAdapter adapter = new FragPagerAdapter(getChildFragmentManager(), fragList, title_list);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count (4) keeps every page alive, so switching tabs never
        // rebuilds a child fragment.
        mViewPager.setOffscreenPageLimit(title_list.size());
        mTab.setupWithViewPager(mViewPager);
        mTab.setxTabDisplayNum(title_list.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_saler_order;
    }
}
