/*
 * Shows a centred yes/no dialog, set up like ConfirmDialog, and reports the choice through the
 * OnClickListener passed to the constructor. Each button first calls its matching listener method
 * and then dismisses the dialog. Tapping outside also dismisses it but calls neither method.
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

class RecycleBucketDialog(context:Context,listener: OnClickListener):Dialog(context){
    init {
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawableResource(R.color.transparent)
        setCanceledOnTouchOutside(true)

        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_recycle_bucket, null, false),
                ViewGroup.LayoutParams(context.getDimensionPixelOffset(R.dimen.dp_300), context.getDimensionPixelOffset(R.dimen.dp_170)))

        findViewById<TextView>(R.id.dialog_recycle_no).setOnClickListener {
            listener.onClickNo()
            dismiss()
        }

        findViewById<TextView>(R.id.dialog_recycle_yes).setOnClickListener {
            listener.onClickYes()
            dismiss()
        }
    }

    /**
     * The caller implements this; exactly one of its methods runs per button tap, before the
     * dialog closes.
     */
    interface OnClickListener{
        fun onClickNo()
        fun onClickYes()
    }
}
