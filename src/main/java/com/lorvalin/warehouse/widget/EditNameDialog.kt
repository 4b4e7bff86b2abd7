/*
 * Shows a centred, fixed-width dialog where the user types a new name and submits it to the user
 * edit endpoint. The confirm button checks the field, hides the soft keyboard, and posts the name
 * through the shared Retrofit manager with schedulers from TransformUtils. Only a successful
 * response passes the name to the OnSureListener before closing; an error just closes the dialog.
 */
package com.lorvalin.warehouse.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.extend.getDimensionPixelOffset
import com.lorvalin.warehouse.extend.toast
import kotlinx.android.synthetic.main.dialog_edit_name.*
import org.reactivestreams.Subscription

class EditNameDialog(context: Context, private val listener: OnSureListener) : Dialog(context){

    /**
     * Window flags, gravity and the transparent background are set before the content view, so
     * only the layout's own drawable shows and the default dialog frame does not; the content is
     * dp_300 wide and wraps its height.
     */
    init {
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawableResource(R.color.transparent)
        setCanceledOnTouchOutside(true)
        // 设置弹窗布局
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_edit_name, null, false),
                ViewGroup.LayoutParams(context.getDimensionPixelOffset(R.dimen.dp_300), ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog_edit_name_sure.setOnClickListener {
            val newName = dialog_edit_name_et.text.toString()
            // An empty field shows a toast and sends no request, so the listener never receives an
            // empty name.
            if (newName.isEmpty()) {
                context.toast("请输入新的名称")
                return@setOnClickListener
            }
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(dialog_edit_name_et.windowToken, 0)
            RetrofitManager.getInstance().postSignBefore("api/v1/clients/user_edit.do",
                    mapOf("user_name" to newName))
                    .compose(TransformUtils.flowableSchedulers())
                    .subscribe(object : BaseSubscriber<JSONObject>(1) {
                        override fun onSuccess(jsonObject: JSONObject) {
                            listener.onSure(newName)
                            dismiss()
                        }
                        // A failure closes the dialog without calling the listener, so the caller
                        // keeps showing the old name.
                        override fun onError(code: Int, message: String?) {
                            dismiss()
                        }
                        override fun getSubscription(subscription: Subscription?) {
                        }
                    })
        }
    }

    /**
     * 弹窗确定点击回调接口
     */
    interface OnSureListener {
        fun onSure(newName: String)
    }

}
