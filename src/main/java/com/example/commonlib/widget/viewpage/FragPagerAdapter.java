/*
 * Supplies a ViewPager with a fixed list of fragments and optional titles. The page count and the
 * page content come from the fragment list, and titles are looked up by the same position.
 */
package com.example.commonlib.widget.viewpage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the given fragments; page titles come from the title list.
 */
public class FragPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public FragPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional and may be shorter than the fragment list. With 3 fragments and 2
        // titles, position 2 gets a null title instead of an IndexOutOfBoundsException.
        return mTitles == null || position >= mTitles.size() ? null : mTitles.get(position);
    }
}
