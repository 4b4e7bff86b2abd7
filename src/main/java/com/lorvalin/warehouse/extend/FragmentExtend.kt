package com.lorvalin.warehouse.extend

import android.support.v4.app.Fragment
import android.view.View

/** The support library 28 Fragment has no requireView(); the fragments here call it after onCreateView. */
fun Fragment.requireView(): View =
    view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView()")
