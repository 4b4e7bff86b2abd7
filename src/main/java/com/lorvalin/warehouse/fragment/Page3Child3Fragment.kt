/*
 * Shows a searchable list of dispatch waybill records loaded in pages from the
 * "api/v1/storage/qry_mention_dispatch_waybill.do" endpoint. Every request goes through
 * requestData and adds its results to the one shared list that the adapter displays. A search, a
 * pull-to-refresh or a load-more calls it; the first two clear the list and the third keeps it.
 * The request carries the current search key and the shopping_time of the last row already loaded.
 * onViewCreated must create the adapter before anything calls requestData, and setRefresh needs
 * the view to exist.
 */
package com.lorvalin.warehouse.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.example.commonlib.widget.dialog.ProgressDialog
import com.example.commonlib.widget.load.PinPianYiView
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.adapter.Page3Child3Adapter
import com.lorvalin.warehouse.resp.DispatchWaybillInfo
import com.lorvalin.warehouse.resp.DispatchWaybillResp
import org.reactivestreams.Subscription

/**
 * Bundle keys that newInstance writes and onCreate reads back into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 运输管理 配送中 提货记录
 */
class Page3Child3Fragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onViewCreated. The click listener, the refresh listeners and the network callbacks
     * all use it, so any of them running earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var page3Child3Adapter: Page3Child3Adapter
    /**
     * Created on first use and reused, so repeated loads share one dialog bound to the activity
     * that was current at creation.
     */
    private var dialog: ProgressDialog? = null
    fun showLoadingDialog(text: String) {
        if (dialog == null) {
            dialog = ProgressDialog(activity)
        }
        dialog!!.show()
    }

    /**
     * Does nothing if no request has shown the dialog yet.
     */
    fun hiddenLoadingDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    /**
     * Sent with every request. Only the search button changes it, so refresh and load-more keep
     * using the last search, and it is empty until the first search.
     */
    private var searchKey: String = ""
    /**
     * The adapter holds this same list, so every change here needs notifyDataSetChanged. Only
     * onSuccess adds to it, and only search and refresh clear it.
     */
    private val dispatchWaybillList = ArrayList<DispatchWaybillInfo>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_page3_child3, container, false)
    }

    /**
     * The adapter is created before the first requestData, and the refresh layout is configured
     * after that request is sent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        page3Child3Adapter = Page3Child3Adapter(context, dispatchWaybillList)
        view.findViewById<RecyclerView>(R.id.page3_child3_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = page3Child3Adapter
        }
        view.findViewById<Button>(R.id.search_button)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    Log.d("KT", "点击事件 ")
                    // Reads the key from the fragment's view, because the click parameter is the
                    // button and not the text field.
                    searchKey = this@Page3Child3Fragment.view!!.findViewById<EditText>(R.id.search_textkey).text.toString().trim()
                    // Clearing first means requestData sends an empty dispatch_time, so the search
                    // starts from a fresh list.
                    dispatchWaybillList.clear()
                    page3Child3Adapter.notifyDataSetChanged()
                    requestData()
                }
            })
        // The first load runs with an empty list and an empty key, so both parameters are sent as
        // "".
        requestData()
        setRefresh()
    }

    private fun requestData() {
        showLoadingDialog("加载中...")

        // Paging value. With 20 rows loaded, the 20th row's order_info.shopping_time is sent.
        // After a clear, or on the first load, "" is sent.
        val dispatchTime =  if (dispatchWaybillList.isNotEmpty()) {
            dispatchWaybillList[dispatchWaybillList.lastIndex].order_info.shopping_time
        }else{
            ""
        }
        val params: Map<String, Any> = mapOf("dispatch_time" to dispatchTime,
            "search_key" to searchKey)
        RetrofitManager.getInstance()
            .postSignBefore("api/v1/storage/qry_mention_dispatch_waybill.do", params)
            .compose(TransformUtils.flowableSchedulers())
            .subscribe(object : BaseSubscriber<JSONObject?>(1) {
                // If "data" is missing or parses to null, or the model list is null, nothing is
                // added. The adapter is still notified and the refresh layout is still finished.
                override fun onSuccess(jsonObject: JSONObject?) {
                    val gson = Gson()
                    val resp = gson.fromJson<DispatchWaybillResp>(
                        jsonObject?.getString("data"),
                        DispatchWaybillResp::class.java
                    )
                    resp?.dispatch_waybill_model?.let {
                        // Appends after the existing rows. Rows already present are not checked
                        // against the new ones.
                        dispatchWaybillList.addAll(it)
                    }

                    page3Child3Adapter.notifyDataSetChanged()
                    // Both finishRefresh and finishLoadMore are called because this one callback
                    // serves pull-to-refresh, load-more and search alike. The view may already be
                    // destroyed when the response arrives, so it is looked up with a safe call.
                    this@Page3Child3Fragment.view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                        ?.finishRefresh()
                    this@Page3Child3Fragment.view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                        ?.finishLoadMore()
                    hiddenLoadingDialog()
                }

                override fun onError(code: Int, error: String?) {
                    // On error the dialog is closed and the refresh header or footer is finished;
                    // the list keeps whatever it held, including after a clear.
                    hiddenLoadingDialog()
                    this@Page3Child3Fragment.view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                        ?.finishRefresh()
                    this@Page3Child3Fragment.view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                        ?.finishLoadMore()
                }

                override fun getSubscription(subscription: Subscription?) {
                }
            })
    }

    /**
     * Uses view!!, so it can run only while the view exists. onViewCreated is the only caller.
     */
    private fun setRefresh() {

        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
            .setRefreshHeader(PinPianYiView(context))
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
            .setReboundDuration(800)
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
            .setHeaderHeight(60f)//头部高度
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
            .setFooterHeight(30f)//脚部高度
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh).setEnableOverScrollBounce(false)//是否启用回弹
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
            .setOnRefreshListener(object : OnRefreshListener {
                // Clears the list so that the next request sends an empty dispatch_time and
                // reloads from the start, still using the current searchKey.
                override fun onRefresh(it: RefreshLayout) {
                    dispatchWaybillList.clear()
                    page3Child3Adapter.notifyDataSetChanged()
                    requestData()
                }
            })
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                // Keeps the list, so requestData sends the last row's shopping_time and the next
                // results are appended.
                override fun onLoadMore(it: RefreshLayout) {
                    requestData()
                }
            })
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment Page3Child3Fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Page3Child3Fragment().apply {
                // The arguments are stored in a Bundle so that onCreate can read them again after
                // the fragment is recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
