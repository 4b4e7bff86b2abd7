/*
 * Lets a driver send a phone number and a nozzle count to the recovery_bucket endpoint, on a
 * screen with a white window and status bar. Both fields must be non-empty before the request is
 * sent; on success a toast is shown and the activity finishes, while errors are ignored and the
 * screen stays open.
 */
package com.lorvalin.oil.driver.view

import android.os.Build
import android.os.Bundle
import android.support.annotation.ColorInt
import android.support.v7.app.AppCompatActivity
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.lorvalin.oil.R
import com.lorvalin.warehouse.extend.getCompactColor
import com.lorvalin.warehouse.extend.toast

import kotlinx.android.synthetic.main.activity_borrow_gun.*

import org.reactivestreams.Subscription

class BorrowGunActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.setBackgroundColor(getCompactColor(R.color.white))
        //如果版本大于等于6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            // The light status bar flag draws dark icons so they stay visible on white; assigning
            // it replaces any other system UI flags on the decor view.
            val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = option
            setStatusColor(getCompactColor(R.color.white))
        } else {
            // Below API 23 the icons cannot be made dark, so only the color is set, and
            // setStatusColor does nothing below API 21.
            setStatusColor(getCompactColor(R.color.white))

        }
        setContentView(R.layout.activity_borrow_gun)

        borrow_gun_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        borrow_gun_save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (borrow_gun_phone.text.toString().isEmpty()) {
                    toast("请输入手机号码")
                    return
                }
                if (borrow_gun_num.text.toString().isEmpty()) {
                    toast("请输入加油枪数量")
                    return
                }
                // The count is sent negated: entering 3 sends nozzle_num -3. The phone text is
                // sent as typed, without trimming.
                RetrofitManager.getInstance().postSignBefore("api/v1/driver/recovery_bucket.do", mapOf("phone_num" to borrow_gun_phone.text.toString(),"nozzle_num" to -borrow_gun_num.text.toString().toInt())).compose(TransformUtils.flowableSchedulers())
                        .subscribe(object : BaseSubscriber<JSONObject>(1) {
                            // The subscription is not kept, so leaving the screen does not cancel
                            // a pending request.
                            override fun getSubscription(subscription: Subscription?) {}
                            override fun onError(code: Int, error: String?) {}
                            override fun onSuccess(t: JSONObject?) {
                                toast("借加油枪成功")
                                finish()
                            }

                        })
            }
        })
    }


    //设置状态栏颜色
    private fun setStatusColor(@ColorInt statusColor: Int) {
        // window.statusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = statusColor
        }
    }
}
