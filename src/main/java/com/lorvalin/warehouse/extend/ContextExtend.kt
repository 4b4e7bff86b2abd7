/*
 * Context extensions that show short toasts and read colors and pixel dimensions from resources.
 */
package com.lorvalin.warehouse.extend

import android.content.Context
import android.support.annotation.ColorRes
import android.support.annotation.DimenRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.widget.Toast

/**
 * Empty text returns early, so no blank toast appears; when no duration is given, the short one is
 * used.
 */
fun Context.toast(msg: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    if (msg.isEmpty()) return
    Toast.makeText(this, msg, duration).apply { show() }
}

/**
 * Resolves the string and hands it to the text overload, so an empty resource also shows nothing.
 */
fun Context.toast(@StringRes stringRes: Int) {
    toast(getString(stringRes))
}

fun Context.getCompactColor(@ColorRes colorRes: Int) =
    ContextCompat.getColor(this, colorRes)

fun Context.getDimensionPixelOffset(@DimenRes dimenRes: Int) =
    resources.getDimensionPixelOffset(dimenRes)
