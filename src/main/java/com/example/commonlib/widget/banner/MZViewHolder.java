package com.example.commonlib.widget.banner;

import android.content.Context;
import android.view.View;

/**
 * Creates the view of one banner page and binds its item to it.
 */
public interface MZViewHolder<T> {
    /**
     * Runs before onBind for the same page.
     */
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
