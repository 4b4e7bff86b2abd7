package com.example.commonlib.widget.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that measures all of its rows, so it can sit inside a scrolling parent.
 */
public class NestRecycleView extends RecyclerView {

    public NestRecycleView(Context context) {
        super(context);
    }

    public NestRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An AT_MOST height this large lets every row be measured at full height. The shift keeps
        // the size inside the spec's 30 size bits, clear of the two mode bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
