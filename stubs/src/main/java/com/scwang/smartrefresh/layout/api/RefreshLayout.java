package com.scwang.smartrefresh.layout.api;

/*
 * Stand-in for the SmartRefreshLayout pull-to-refresh library (1.x, not served): only what this
 * app calls. Written from the app's refresh screens.
 */

/** The layout handed to the refresh and load-more listeners. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
