/*
 * Lets the user pick a storage entry and a container kind from two spinners, enter a count, and
 * post these with an operation type to the storage property endpoint. The three fields hold the
 * current choices: the spinner listeners write storageId and backType, and setOperateType writes
 * operateType. Callers should call setOperateType and setStorageList before the user taps confirm.
 * The confirm handler reads the fields at tap time and sends one request. On success it either
 * reports back through OnSureListener or, when the count was left empty, opens the login route and
 * finishes the host activity.
 */
package com.lorvalin.warehouse.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.example.commonlib.tools.arouter.RouterUtil
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.extend.getDimensionPixelOffset
import com.lorvalin.warehouse.resp.MyPropertyInfo
import kotlinx.android.synthetic.main.dialog_property.*
import org.reactivestreams.Subscription

/**
 * 自定义属性设置弹窗
 */
class PropertyDialog(context: Context, listener: OnSureListener) : Dialog(context){

    /**
     * Stays 0 until the first spinner reports a selection, and after that holds the storage_id of
     * the chosen MyPropertyInfo.
     */
    private var storageId = 0
    /**
     * backType and operateType stay empty strings until the second spinner's listener or
     * setOperateType sets them, and they are sent as they are.
     */
    private var backType = ""
    private var operateType = ""

    init {
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawableResource(R.color.transparent)
        setCanceledOnTouchOutside(true)
        // 设置弹窗布局
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_property, null, false),
                ViewGroup.LayoutParams(context.getDimensionPixelOffset(R.dimen.dp_300), ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog_property_sure.setOnClickListener {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(dialog_property_et.windowToken, 0)
            // An empty count is sent as back_num 0, so a blank field with storage 5 gives back_num
            // 0 and storage_id 5; the same empty case also chooses the login path on success.
            val number = dialog_property_et.text.toString()
            RetrofitManager.getInstance().postSignBefore("api/v1/storage/back_property_info.do",
                    mapOf("back_num" to if (number.isEmpty()) 0 else number.toInt(), "back_type" to backType,
                            "operate_type" to operateType, "storage_id" to storageId))
                    .compose(TransformUtils.flowableSchedulers())
                    .subscribe(object : BaseSubscriber<JSONObject>(1) {
                        override fun onSuccess(jsonObject: JSONObject) {
                            dismiss()
                            // Expects the dialog's context to be an Activity, which is finished
                            // after routing to the login screen.
                            if (number.isEmpty()) {
                                RouterUtil.intentTo("/app/login")
                                (context as Activity).finish()
                            } else {
                                listener.onSure()
                            }
                        }
                        // An error only closes the dialog; neither the listener nor the login
                        // route runs.
                        override fun onError(code: Int, message: String?) {
                            dismiss()
                        }
                        override fun getSubscription(subscription: Subscription?) {
                        }
                    })
        }
        val adapter = ArrayAdapter<String>(context, R.layout.item_spinner)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        adapter.addAll("铁桶", "吨桶", "加油枪")
        dialog_property_spinner2.adapter = adapter
        dialog_property_spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Maps the fixed item order to request codes: position 0 gives bucket, 1 gives irc
                // and 2 gives gun.
                backType = if (position == 1) "irc" else if (position == 2) "gun" else "bucket"
            }
        }
    }

    /**
     * 设置当前操作属性的类型
     */
    fun setOperateType(type: Int) {
        // 1 maps to delete, 2 to add, and any other value, including 0, to update.
        this.operateType = if (type == 1) "delete" else if (type == 2) "add" else "update"
    }

    /**
     * 设置下拉列表里的 Item 项数据
     */
    fun setStorageList(data: List<MyPropertyInfo>) {
        // Items are added in list order, so a spinner position indexes straight back into data to
        // get the storage_id; each call replaces both the adapter and the listener.
        val adapter = ArrayAdapter<String>(context, R.layout.item_spinner)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        data.forEach { adapter.add(it.storage_name) }
        dialog_property_spinner1.adapter = adapter
        dialog_property_spinner1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                storageId = data[position].storage_id
            }
        }
    }

    /**
     * 弹窗确定点击回调接口
     */
    interface OnSureListener {
        fun onSure()
    }

}
