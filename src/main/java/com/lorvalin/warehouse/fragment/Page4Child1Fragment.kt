package com.lorvalin.warehouse.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.example.commonlib.widget.load.PinPianYiView
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.adapter.Page4Child1Adapter
import com.lorvalin.warehouse.resp.MyPropertyInfo
import com.lorvalin.warehouse.resp.MyPropertyResp
import org.reactivestreams.Subscription

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 我的资产
 */
class Page4Child1Fragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var page4Child1Adapter: Page4Child1Adapter
    val myPropertyList = ArrayList<MyPropertyInfo>()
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
        return inflater.inflate(R.layout.fragment_page4_child1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        page4Child1Adapter = Page4Child1Adapter(context, myPropertyList)
        view.findViewById<RecyclerView>(R.id.page4_child1_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = page4Child1Adapter
        }
        requestData()
        setRefresh()
    }

    /**
     * With hide/show switching, onResume does not run again, so showing the page again is the
     * point where data is reloaded.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            requestData()
        }
    }

    fun requestData() {
        // Requests are skipped while the fragment is hidden or not added; onHiddenChanged
        // reloads when it becomes visible again.
        if (!isAdded || isHidden)return
        val params: Map<String, Any> = mapOf()
        RetrofitManager.getInstance()
            .postSignBefore("api/v1/storage/qry_my_property_info.do", params)
            .compose(TransformUtils.flowableSchedulers())
            .subscribe(object : BaseSubscriber<JSONObject?>(1) {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val gson = Gson()
                    val resp = gson.fromJson<MyPropertyResp>(
                        jsonObject?.getString("data"),
                        MyPropertyResp::class.java
                    )
                    // Each response replaces the whole list, because this request takes no paging
                    // parameters; a null resp leaves the list empty.
                    myPropertyList.clear()
                    resp?.stock_info_list?.let {
                        myPropertyList.addAll(it)
                    }
                    page4Child1Adapter.notifyDataSetChanged()
                    // Only finishRefresh is called, since no load-more listener is set here.
                    // Nothing is finished if the response comes back after the view is gone.
                    this@Page4Child1Fragment.view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                        ?.finishRefresh()
                }

                override fun getSubscription(subscription: Subscription?) {
                }

                // On error the refresh is finished as failed and the list shown as it now is.
                override fun onError(code: Int, error: String?) {
                    page4Child1Adapter.notifyDataSetChanged()
                    this@Page4Child1Fragment.view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                        ?.finishRefresh()
                }
            })
    }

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
                // Clearing before the request is redundant with the clear in onSuccess but empties
                // the screen at once. If the fragment is hidden, requestData returns and finishRefresh
                // is never called.
                override fun onRefresh(it: RefreshLayout) {
                    myPropertyList.clear()
                    page4Child1Adapter.notifyDataSetChanged()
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
         * @return A new instance of fragment Page4Child1Fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Page4Child1Fragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
