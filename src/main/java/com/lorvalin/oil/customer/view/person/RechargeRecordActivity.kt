/*
 * A screen that shows the balance passed in the "balance" intent extra and lists recharge records
 * loaded from the server in pages. The activity owns the record list and hands the same instance
 * to the adapter. Every request appends its parsed records to that list and then tells the adapter
 * to redraw. Pull-to-refresh empties the list before asking for data again. Load-more asks again
 * using the last loaded record's time, which makes the list work like a cursor into the records.
 */
package com.lorvalin.oil.customer.view.person

import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.example.commonlib.widget.load.PinPianYiView
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.lorvalin.oil.R
import com.lorvalin.oil.customer.adapter.RechargeRecordAdapter
import com.lorvalin.oil.customer.bean.RechargeRecordBean
import com.lorvalin.warehouse.extend.getCompactColor

import org.reactivestreams.Subscription

/**
 * 余额充值记录
 */
class RechargeRecordActivity : AppCompatActivity(){

    /**
     * The adapter reads this list directly, so any change here needs a notifyDataSetChanged call
     * before it shows on screen.
     */
    private val rechargeRecordList = ArrayList<RechargeRecordBean>()

    private lateinit var rechargeRecordAdapter:RechargeRecordAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(getCompactColor(R.color.white))
        // On API 23 and above the status bar icons are switched to dark so that they stay visible
        // on the white status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setStatusColor(getCompactColor(R.color.white))
        } else {
            setStatusColor(getCompactColor(R.color.white))
        }
        setContentView(R.layout.activity_recharge_record)

        findViewById<ImageView>(R.id.recharge_record_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        rechargeRecordAdapter = RechargeRecordAdapter(this,rechargeRecordList)
        findViewById<RecyclerView>(R.id.recharge_record_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RechargeRecordActivity.rechargeRecordAdapter
        }

        // The first load runs with an empty list, so the request sends an empty recharge_time.
        requestData()
        setRefresh()
        val tvBalance = findViewById<TextView>(R.id.recharge_record_balance)
        tvBalance.text = intent.getStringExtra("balance")
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        // The request's recharge_time is the time of the last record in the list. It is an empty
        // string when nothing is loaded yet, as on the first load or right after a refresh clears
        // the list.
        val endData = if (rechargeRecordList.isNotEmpty()){
            rechargeRecordList[rechargeRecordList.lastIndex].recharge_time
        }else{
            ""
        }
        RetrofitManager.getInstance()
                .postSignBefore("api/v1/clients/qry_recharge_record.do",
                        mapOf("recharge_time" to endData))
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(object :BaseSubscriber<JSONObject>(1){
                    override fun getSubscription(subscription: Subscription) {

                    }

                    // Each element of the "data" array is converted to a string and parsed by Gson
                    // into a RechargeRecordBean, which is then appended to the list. A missing
                    // array adds nothing, but the indicators below still stop.
                    override fun onSuccess(jsonObject: JSONObject?) {
                        val jsonArray = jsonObject?.getJSONArray("data")
                        if (jsonArray != null) {
                            for (json in jsonArray){
                                rechargeRecordList.add(Gson().fromJson(json.toString(),RechargeRecordBean::class.java))

                            }
                        }
                        rechargeRecordAdapter.notifyDataSetChanged()
                        // Both indicators are stopped because the same callback serves refresh and
                        // load-more requests.
                        findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishLoadMore()
                    }

                    // On failure the list is left as it was, and only the refresh and load-more
                    // animations are ended.
                    override fun onError(code: Int, error: String?) {
                        findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishLoadMore()
                    }

                })
    }

    /**
     * 设置刷新
     */
    private fun setRefresh() {
        val srl = findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        srl.setRefreshHeader(PinPianYiView(this) as RefreshHeader)
        srl.setReboundDuration(800)
        srl.setHeaderHeight(60F)
        srl.setFooterHeight(30F)
        srl.setEnableOverScrollBounce(false)
        srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // The list is cleared before the request so that reloaded records replace the old
                // ones instead of being added after them. Clearing it also makes requestData send
                // an empty time.
                rechargeRecordList.clear()
                rechargeRecordAdapter.notifyDataSetChanged()
                requestData()
            }
        })

        srl.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                requestData()
            }
        })
    }

    /**
     * window.statusBarColor exists only from API 21, so on older versions this method does
     * nothing.
     */
    private fun setStatusColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }

}
