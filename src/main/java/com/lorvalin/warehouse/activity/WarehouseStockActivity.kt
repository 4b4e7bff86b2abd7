/*
 * Shows the list of warehouse stock movements that it fetches from the server when the screen
 * opens. onCreate styles the window and the status bar, wires the back button, binds
 * OilStockAdapter to this activity's own oilStockList, and then calls requestData. requestData
 * posts to the stock-info endpoint with an empty parameter map and parses the response's "data"
 * string with Gson into OilStockList. It then refills the shared list in place and tells the
 * adapter to redraw.
 */
package com.lorvalin.warehouse.activity

import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.google.gson.Gson
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.adapter.OilStockAdapter
import com.lorvalin.warehouse.bean.OilStock
import com.lorvalin.warehouse.bean.OilStockList
import com.lorvalin.warehouse.extend.getCompactColor

import org.reactivestreams.Subscription

class WarehouseStockActivity : AppCompatActivity() {

    private lateinit var oilStockAdapter: OilStockAdapter

    private var selectedStock: OilStock? = null

    /**
     * The adapter gets this same ArrayList instance, so requestData has to clear and refill it in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private val oilStockList = arrayListOf<OilStock>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(getCompactColor(R.color.color_F3F3F3))
        // From API 23 the light status bar flag draws dark icons, so they stay visible on the
        // white bar; both branches set the same white color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setStatusColor(getCompactColor(R.color.white))
        } else {
            setStatusColor(getCompactColor(R.color.white))//设置状态栏颜色
        }

        setContentView(R.layout.activity_warehouse_stock)

        findViewById<ImageView>(R.id.warehouse_stock_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.warehouse_stock_edit).setOnClickListener {

        }


        // This must run before requestData, because onSuccess calls notifyDataSetChanged on this
        // lateinit property.
        oilStockAdapter = OilStockAdapter(this, oilStockList)
        findViewById<RecyclerView>(R.id.warehouse_stock_recycler).apply {

            layoutManager = LinearLayoutManager(this@WarehouseStockActivity)
            adapter = oilStockAdapter
        }
        requestData()
    }

    private fun requestData() {
        RetrofitManager.getInstance()
                .postSignBefore("api/v1/storage/qry_stock_info.do", emptyMap())
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(object : BaseSubscriber<JSONObject>(1) {
                    override fun onSuccess(t: JSONObject?) {
                        Log.d("返回结果来了--仓库加油明细", t?.toJSONString())
                        // A null response or a missing "data" key becomes an empty string, so the
                        // list keeps its earlier contents.
                        val data = t?.getString("data") ?: ""
                        if (data.isNotEmpty()) {
                            oilStockList.clear()
                            val warehouse_log_list = Gson().fromJson(data, OilStockList::class.java).warehouse_log_list

                            for(stock in warehouse_log_list){
                                oilStockList.add(stock)
                            }
                        }
                        // The adapter is notified even when nothing changed; if the list is empty,
                        // it shows its single placeholder row.
                        oilStockAdapter.notifyDataSetChanged()
                    }

                    override fun getSubscription(subscription: Subscription?) {

                    }

                    override fun onError(code: Int, error: String?) {

                    }

                })
    }

    /**
     * 设置状态栏颜色
     */
    private fun setStatusColor(color: Int) {
        // statusBarColor exists only from API 21 (LOLLIPOP), so on older devices this call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.statusBarColor = color
        }
    }
}
