package com.scwang.smartrefresh.layout.api;

/*
 * Stand-in for the SmartRefreshLayout pull-to-refresh library (1.x, not served): only what this
 * app calls. Written from the app's refresh screens.
 */

/**
 * Marks the view the refresh layout shows above its content while pulled or refreshing. The app
 * calls nothing on it; a header that is a View is shown, anything else is only kept.
 */
public interface RefreshHeader {
}
