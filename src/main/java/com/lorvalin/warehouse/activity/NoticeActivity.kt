/*
 * Shows a list of notices fetched from the server one page at a time, with pull-to-refresh and
 * load-more. onCreate styles the window, binds the adapter to noticeList, sends the first request
 * and then sets up the refresh layout. requestData appends each page to noticeList and stops both
 * refresh animations whatever the outcome. The last notice in noticeList sets where the next page
 * starts, so a refresh has to empty the list before fetching again.
 */
package com.lorvalin.warehouse.activity

import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.example.commonlib.widget.load.PinPianYiView
import com.google.gson.Gson
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.adapter.NoticeAdapter
import com.lorvalin.warehouse.extend.getCompactColor
import com.lorvalin.warehouse.resp.NoticeInfo
import com.lorvalin.warehouse.resp.NoticeListResp
import kotlinx.android.synthetic.main.activity_notice.*
import org.reactivestreams.Subscription

class NoticeActivity : AppCompatActivity() {
    /**
     * The adapter holds this same list, so adding to it and then calling notifyDataSetChanged is
     * how new rows appear.
     */
    private val noticeList = ArrayList<NoticeInfo>()
    private lateinit var noticeAdapter: NoticeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(this.getCompactColor(R.color.color_F3F3F3))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23+ the light-status-bar flag makes the status icons dark so they stay
            // visible on the white bar; below that only the colour is set.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setStatusColor(this.getCompactColor(R.color.white))
        } else {
            setStatusColor(this.getCompactColor(R.color.white))
        }
        setContentView(R.layout.activity_notice)
        notice_back.setOnClickListener { finish() }
        noticeAdapter = NoticeAdapter(this, noticeList)
        notice_recycler.layoutManager = LinearLayoutManager(this)
        notice_recycler.adapter = noticeAdapter
        requestData()
        setRefresh()
    }

    private fun requestData() {
        // Pages by the publish time of the last loaded notice
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/qry_notice_list.do",
                mapOf("publish_time" to if (noticeList.isEmpty()) "" else noticeList[noticeList.lastIndex].publish_time))
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(object : BaseSubscriber<JSONObject>(1) {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        // A missing "data" field or a null notice_list adds nothing and leaves the
                        // current rows in place.
                        Gson().fromJson(jsonObject?.getString("data"), NoticeListResp::class.java)?.notice_list?.let { noticeList.addAll(it) }
                        noticeAdapter.notifyDataSetChanged()
                        // Both calls run because this one callback serves the first load, a
                        // refresh and a load-more alike.
                        smart_refresh.finishRefresh()
                        smart_refresh.finishLoadMore()
                    }

                    override fun onError(code: Int, error: String?) {
                        noticeAdapter.notifyDataSetChanged()
                        smart_refresh.finishRefresh()
                        smart_refresh.finishLoadMore()
                    }

                    override fun getSubscription(subscription: Subscription) {
                    }

                })
    }

    private fun setRefresh() {
        smart_refresh.setRefreshHeader(PinPianYiView(this))
        smart_refresh.setReboundDuration(800)
        smart_refresh.setHeaderHeight(60f)
        smart_refresh.setFooterHeight(30f)
        smart_refresh.setEnableOverScrollBounce(false)
        smart_refresh.setOnRefreshListener {
            // Clearing first makes requestData send an empty publish_time, so the server returns
            // the first page rather than the page after the old last notice.
            noticeList.clear()
            noticeAdapter.notifyDataSetChanged()
            requestData()
        }
        smart_refresh.setOnLoadMoreListener {
            requestData()
        }
    }

    /**
     * Does nothing below API 21, where the window has no status bar colour to set.
     */
    private fun setStatusColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }
}
