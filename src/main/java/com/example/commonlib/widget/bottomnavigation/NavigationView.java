/*
 * Builds a horizontal row of equal-width tabs from a list of Model items, each tab an icon above a
 * title. setItems and setOnTabSelectedListener only store values. build() creates the tab views,
 * draws each one unselected, then selects the first. mItems, mTabs and mCurrent are shared by
 * build, check and showTab, and build() fills mTabs so each tab's index matches its item's index
 * in mItems.
 */
package com.example.commonlib.widget.bottomnavigation;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.tools.system.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of icon + title items. build() lays the items out and selects tab 0, and every
 * selection change is reported to the listener (unselected for the old tab, then selected).
 */
public class NavigationView extends LinearLayout {
    private List<Model> mItems = new ArrayList<>();
    private List<View> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * Index of the selected tab, or -1 before any selection; check() reads it to find the tab to
     * unselect.
     */
    private int mCurrent = -1;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(List<Model> items) {
        this.mItems = items;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.mListener = listener;
    }

    public void build() {
        // Rebuilding drops the old tab views and the selection, so after a rebuild tab 0 is
        // reported as selected again with no unselected call.
        removeAllViews();
        mTabs.clear();
        mCurrent = -1;
        int padding = DensityUtil.dip2px(getContext(), 6);
        for (int i = 0; i < mItems.size(); i++) {
            // Copied to a final local so each click listener keeps its own tab index.
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            ImageView icon = new ImageView(getContext());
            // The icon is always child 0 and the title child 1; showTab relies on that order.
            tab.addView(icon, new LayoutParams(DensityUtil.dip2px(getContext(), 24), DensityUtil.dip2px(getContext(), 24)));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setText(mItems.get(i).title);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    check(index);
                }
            });
            // Width 0 with weight 1 splits the bar's width evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mTabs.add(tab);
            // Each tab starts in its unselected look; only check() marks one selected.
            showTab(i, false);
        }
        if (!mItems.isEmpty()) {
            check(0);
        }
    }

    /**
     * Selects tab index; choosing the tab already selected changes nothing.
     */
    public void check(int index) {
        // Out-of-range indexes are ignored, including any call made before build() while mTabs is
        // empty.
        if (index < 0 || index >= mTabs.size() || index == mCurrent) {
            return;
        }
        int old = mCurrent;
        mCurrent = index;
        // On the first selection there is no previous tab, so only selected() fires.
        if (old != -1) {
            showTab(old, false);
            if (mListener != null) {
                mListener.unselected(old, mItems.get(old));
            }
        }
        showTab(index, true);
        if (mListener != null) {
            mListener.selected(index, mItems.get(index));
        }
    }

    private void showTab(int index, boolean selected) {
        LinearLayout tab = (LinearLayout) mTabs.get(index);
        Model model = mItems.get(index);
        ((ImageView) tab.getChildAt(0)).setImageResource(selected ? model.selectedIcon : model.unselectedIcon);
        ((TextView) tab.getChildAt(1)).setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.color_main : R.color.color_99));
        // Also sets the view's selected state, so state-list drawables on the tab can respond.
        tab.setSelected(selected);
    }

    /**
     * The fields are private and set once from the Builder, so a Model does not change after
     * build().
     */
    public static class Model {
        private int selectedIcon;
        private int unselectedIcon;
        private String title;

        private Model(Builder builder) {
            this.selectedIcon = builder.selectedIcon;
            this.unselectedIcon = builder.unselectedIcon;
            this.title = builder.title;
        }

        public static class Builder {
            private int selectedIcon;
            private int unselectedIcon;
            private String title;

            public Builder(@DrawableRes int selectedIcon, @DrawableRes int unselectedIcon) {
                this.selectedIcon = selectedIcon;
                this.unselectedIcon = unselectedIcon;
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Model build() {
                return new Model(this);
            }
        }
    }

    public interface OnTabSelectedListener {
        void selected(int index, Model model);

        void unselected(int index, Model model);
    }
}
