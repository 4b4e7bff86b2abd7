/*
 * Shows a tab strip over a ViewPager with three child pages, each a DispatchSelectChildFragment
 * created for its tab index. initInjector performs the Dagger injection, and initView binds mTab
 * and mViewPager through ButterKnife. processData then builds the pages and wires the tabs to the
 * pager. processData depends on that binding having happened first, because it dereferences both
 * views.
 */
package com.lorvalin.oil.dispatch.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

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

public class DispatchSelectFragment extends BaseFragment
{

    /**
     * Holds the child pages in tab order; page i here pairs with title i in the title list handed
     * to the adapter.
     */
    private List<Fragment> fragList;
    XTabLayout mTab;
    ViewPager mViewPager;
    Unbinder unbinder;

    @Override
    protected void initInjector()
    {
        DaggerFragmentComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView(View view)
    {
        // Binds mTab and mViewPager from rootView; the Unbinder kept here is what releases those
        // bindings.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void processData()
    {
        fragList = new ArrayList<>();
        // Tab titles; their count, 3, sets the number of pages, the pager's offscreen limit and
        // the tab layout's display count.
        ArrayList<String> ints = new ArrayList<>();
        ints.add("未派单");
        ints.add("已派单");
        ints.add("自提单");
        for (int i = 0; i < ints.size(); i++)
        {
            // Each child is created with its position, 0 to 2, matching the title at that index.
            DispatchSelectChildFragment childFragment = DispatchSelectChildFragment.getInstance(i);
            fragList.add(childFragment);
        }
        FragPagerAdapter pagerAdapter = new FragPagerAdapter(getChildFragmentManager(), fragList, ints);
        mViewPager.setAdapter(pagerAdapter);
        // With a limit of 3 on a pager of 3 pages, all three pages stay alive once created, so
        // switching tabs does not rebuild a child.
        mViewPager.setOffscreenPageLimit(ints.size());
        mTab.setupWithViewPager(mViewPager);
        mTab.setxTabDisplayNum(ints.size());
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_dispatch_select;
    }

}
