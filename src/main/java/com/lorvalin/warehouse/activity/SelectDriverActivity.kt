/*
 * Lets the user pick one driver from a server-supplied list and dispatch the waybills named in the
 * launching intent to that driver. requestData fills driverList once, from onCreate. The adapter
 * reports check changes through the listener, which keeps at most one DriverResp checked and
 * mirrors it in selectedDriver. The confirm button calls dispatch, which will not send until
 * selectedDriver is set and closes the screen after a successful request.
 */
package com.lorvalin.warehouse.activity

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.google.gson.Gson
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.adapter.SelectDriverAdapter
import com.lorvalin.warehouse.extend.getCompactColor
import com.lorvalin.warehouse.extend.toast
import com.lorvalin.warehouse.resp.DriverResp
import kotlinx.android.synthetic.main.activity_select_driver.*
import org.reactivestreams.Subscription

class SelectDriverActivity : AppCompatActivity() {
    val driverList = ArrayList<DriverResp>()
    /**
     * Null whenever no row is checked; dispatch reads it to build the request.
     */
    var selectedDriver: DriverResp? = null
    lateinit var selectDriverAdapter: SelectDriverAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(this.getCompactColor(R.color.color_F3F3F3))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setStatusColor(this.getCompactColor(R.color.white))
        } else {
            setStatusColor(this.getCompactColor(R.color.white))
        }
        setContentView(R.layout.activity_select_driver)
        select_driver_back.setOnClickListener { finish() }
        select_driver_sure.setOnClickListener { dispatch() }
        selectDriverAdapter = SelectDriverAdapter(this, driverList, object : SelectDriverAdapter.OnCheckedChangeListener {
            override fun onCheckedChange(isChecked: Boolean, position: Int) {
                // Checking a row unchecks every other row. For example, if row 0 is checked and
                // the user checks row 2, row 0 becomes false, row 2 becomes true, and
                // selectedDriver becomes row 2's driver.
                if (isChecked) {
                    selectedDriver = driverList[position]
                    driverList.forEachIndexed { index, driverResp ->
                        driverResp.isChecked = index == position
                    }
                } else {
                    selectedDriver = null
                    driverList[position].isChecked = false
                }
                // The redraw is posted to the main looper 200 ms later, so it runs after this
                // callback returns instead of inside the adapter's own check-change handling.
                Handler(Looper.getMainLooper()).postDelayed({
                    selectDriverAdapter.notifyDataSetChanged()
                }, 200)
            }
        })
        select_driver_recycler.layoutManager = LinearLayoutManager(this)
        select_driver_recycler.adapter = selectDriverAdapter
        requestData()
    }

    private fun dispatch() {
        if (selectedDriver == null) {
            // Prompts the user to select a driver; no request is sent.
            toast("请选择司机")
        } else {
            // driver_id and storekeeper_id both come from the chosen driver record, and
            // way_bill_id carries the integer list stored under "ids" in the starting intent.
            RetrofitManager.getInstance().postSignBefore(
                    "api/v1/storage/dispatch_to_driver.do", mapOf(
                    "driver_id" to selectedDriver?.driver_id,
                    "storekeeper_id" to selectedDriver?.storekeeper_id,
                    "way_bill_id" to intent.getIntegerArrayListExtra("ids")))
                    .compose(TransformUtils.flowableSchedulers())
                    .subscribe(object : BaseSubscriber<JSONObject>(1) {
                        override fun onSuccess(jsonObject: JSONObject?) {
                            finish()
                            // The server's "msg", if present, is shown as a toast after finish has
                            // been requested.
                            jsonObject?.getString("msg")?.let { toast(it) }
                        }

                        override fun onError(code: Int, error: String?) {
                        }

                        override fun getSubscription(subscription: Subscription) {
                        }

                    })
        }
    }

    private fun requestData() {
        RetrofitManager.getInstance().postSignBefore(
                "api/v1/storage/qry_dispatch_driver.do", mapOf())
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(object : BaseSubscriber<JSONObject>(1) {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        // Each element of the "data" array is turned back into a string and parsed
                        // by Gson into a DriverResp; if the array is missing, no rows are added.
                        jsonObject?.getJSONArray("data")?.forEach {
                            // Rows are appended rather than replaced, which works because this
                            // request runs only once, from onCreate.
                            driverList.add(Gson().fromJson(it.toString(), DriverResp::class.java))
                        }
                        selectDriverAdapter.notifyDataSetChanged()
                    }

                    override fun onError(code: Int, error: String?) {
                    }

                    override fun getSubscription(subscription: Subscription) {
                    }

                })
    }

    private fun setStatusColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }

}
