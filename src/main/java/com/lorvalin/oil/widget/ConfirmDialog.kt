/*
 * Shows a fixed-size confirmation dialog, centred on a transparent window, that closes on an
 * outside tap or when its single acknowledge view is tapped.
 */
package com.lorvalin.oil.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.lorvalin.oil.R
import com.lorvalin.warehouse.extend.getDimensionPixelOffset

class ConfirmDialog(context: Context) : Dialog(context) {
    init {
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawableResource(R.color.transparent)
        setCanceledOnTouchOutside(true)

        // The layout is inflated with no parent, so its size comes only from the dp_300 by dp_170
        // dimension resources passed here.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null, false),
                ViewGroup.LayoutParams(context.getDimensionPixelOffset(R.dimen.dp_300), context.getDimensionPixelOffset(R.dimen.dp_170)))

        // This lookup must follow setContentView, or the view is not found.
        findViewById<TextView>(R.id.dialog_confirm_know).setOnClickListener { dismiss() }
    }
}
