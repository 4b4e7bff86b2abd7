/*
 * Builds one child view per adapter item and keeps the selected positions in an insertion-ordered
 * set, which the click handler updates before it calls the listener. A child's index equals its
 * item position, because setAdapter removes all views before adding them in order. toggleSelect
 * relies on that to find the previously selected view.
 */
package com.example.commonlib.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tag cloud filled from a TagAdapter. A tap toggles the tag's selected state (while fewer than the
 * max select count are selected; with a max of one, the tap moves the selection) and is then
 * reported to the click listener.
 */
public class TagFlowLayout extends FlowLayout {
    /**
     * Negative means unlimited. A value of 0 allows no selection, since the limit check in
     * toggleSelect then refuses every new selection.
     */
    private int mMaxSelectCount = -1;
    private OnTagClickListener mOnTagClickListener;
    private final Set<Integer> mSelected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        // Old selections are dropped along with the old views, since their positions would
        // otherwise point at the new children.
        removeAllViews();
        mSelected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called even when the limit refused the selection.
                    toggleSelect(tagView, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    /**
     * A negative count means no limit.
     */
    public void setMaxSelectCount(int count) {
        this.mMaxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    private void toggleSelect(View tagView, int position) {
        if (mSelected.contains(position)) {
            mSelected.remove(position);
            tagView.setSelected(false);
            return;
        }
        // Single-select moves the selection: with tag 2 selected and tag 5 tapped, view 2 is
        // deselected, the set is cleared and 5 is added below. With a limit of 3 and three tags
        // selected, a fourth tap returns with no change.
        if (mMaxSelectCount == 1 && mSelected.size() == 1) {
            Integer old = mSelected.iterator().next();
            getChildAt(old).setSelected(false);
            mSelected.clear();
        } else if (mMaxSelectCount >= 0 && mSelected.size() >= mMaxSelectCount) {
            return;
        }
        mSelected.add(position);
        tagView.setSelected(true);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
