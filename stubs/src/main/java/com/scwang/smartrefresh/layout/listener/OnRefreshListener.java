package com.scwang.smartrefresh.layout.listener;

/*
 * Stand-in for the SmartRefreshLayout pull-to-refresh library (1.x, not served): only what this
 * app calls. Written from the app's refresh screens.
 */

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
