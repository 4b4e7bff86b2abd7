/*
 * Hosts the entrust order pages as two tabs, current orders and history orders, in a ViewPager.
 * processData creates one EntrustMainFragment per title, using the title's index as its type. It
 * links each page back to this fragment through cts, then connects the pager to the tab layout.
 */
package com.lorvalin.oil.entrustoil.view;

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

public class EntrustMainParentFragment extends BaseFragment {
    XTabLayout mTab;
    ViewPager mViewPager;

    Unbinder unbinder;

    private List<Fragment> fragList;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_entrust_main_parent;
    }

    @Override
    public void processData() {
        fragList = new ArrayList<>();

        List<String> titleList = new ArrayList<>();
        titleList.add("当前订单");
        titleList.add("历史订单");
        // The loop index doubles as the page type, so the title order must match the type values:
        // index 0 is current, 1 is history.
        for (int i = 0; i < titleList.size(); i++) {
            EntrustMainFragment fragment = EntrustMainFragment.getInstance(i);
            fragment.cts = this;
            fragList.add(fragment);
        }
        FragPagerAdapter adapter = new FragPagerAdapter(getChildFragmentManager(), fragList, titleList);
        mViewPager.setAdapter(adapter);
        // The off-screen limit equals the page count, so both pages stay alive and keep their
        // lists when the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(titleList.size());
        mTab.setupWithViewPager(mViewPager);
        mTab.setxTabDisplayNum(titleList.size());
    }
}
