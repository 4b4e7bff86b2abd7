/*
 * Shows current barrel counts and a paged list of verification orders fetched from the storage
 * API. onViewCreated builds the adapter over verifyOrderList, sends the first request and then
 * sets up pull-to-refresh and load-more. Each request passes the order_time of the last loaded
 * order as a cursor. A successful response updates the two count labels when now_stock is present,
 * appends the new orders and stops both refresh indicators. Refresh clears the list first, so its
 * cursor goes out empty; on error only the indicators are stopped.
 */
package com.lorvalin.warehouse.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.example.commonlib.widget.load.PinPianYiView
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.extend.requireView
import com.lorvalin.warehouse.adapter.Page2Adapter
import com.lorvalin.warehouse.resp.VerifyOrderInfo
import com.lorvalin.warehouse.resp.VerifyOrderResp
import org.reactivestreams.Subscription

/**
 * Bundle keys for the two optional factory arguments that onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [Page2Fragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class Page2Fragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Backing list shared by reference with page2Adapter; each change to it is followed by
     * notifyDataSetChanged so the rows match.
     */
    private val verifyOrderList = ArrayList<VerifyOrderInfo>()
    /**
     * Assigned in onViewCreated before the first request or any listener can use it.
     */
    private lateinit var page2Adapter :  Page2Adapter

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
        return inflater.inflate(R.layout.fragment_page2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        page2Adapter = Page2Adapter(context,verifyOrderList)
        requireView().findViewById<RecyclerView>(R.id.page2_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = page2Adapter
        }
        requestData()
        setRefresh()
    }

    private fun requestData() {
        // Paging cursor: the last order's order_time, or an empty string when nothing is loaded.
        // After a refresh the list is empty, so the server gets an empty cursor; with orders
        // ending at time T, load-more sends T.
        val obj = mapOf("order_time" to if (verifyOrderList.isNotEmpty()) verifyOrderList[verifyOrderList.size - 1].order_time else "")
        RetrofitManager.instance.postSignBefore("api/v1/storage/qry_verify_order.do",obj)
            .compose(TransformUtils.flowableSchedulers())
            .subscribe(object : BaseSubscriber<JSONObject>(1) {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // Skips the update when the response arrives after the view has been
                    // destroyed.
                    if (view == null) return
                    val verifyOrderResp = Gson().fromJson(jsonObject?.getString("data"), VerifyOrderResp::class.java)
                    // The count labels change only when now_stock is present; otherwise the
                    // earlier counts stay on screen.
                    verifyOrderResp?.now_stock?.let { stock ->
                        requireView().findViewById<TextView>(R.id.page2_count_left).text = "吨桶x${stock.ibc_num}"
                        requireView().findViewById<TextView>(R.id.page2_count_right).text = "铁桶x${stock.bucket_num}"
                    }
                    // Appends the new page; a missing order list leaves the current rows
                    // unchanged.
                    verifyOrderResp?.ver_order_list?.let { verifyOrderList.addAll(it) }
                    page2Adapter.notifyDataSetChanged()
                    // Stops both indicators because this handler serves both refresh and
                    // load-more.
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishLoadMore()
                }

                override fun getSubscription(subscription: Subscription?) {
                }

                override fun onError(code: Int, error: String?) {
                    // Unlike the success path, nothing is shown to the user here; the indicators
                    // stop only if the view still exists.
                    if (view == null) return
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishLoadMore()
                }
            })
    }

    private fun setRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).apply {
            setRefreshHeader(PinPianYiView(this@Page2Fragment.context))
            setReboundDuration(800)
            setHeaderHeight(60f)
            setFooterHeight(30f)
            setEnableOverScrollBounce(false)
            // Clearing first makes the next cursor empty, so the list reloads from its first page.
            setOnRefreshListener {
                verifyOrderList.clear()
                page2Adapter.notifyDataSetChanged()
                requestData()
            }
            // Fetches the orders after the last loaded one and keeps the current rows.
            setOnLoadMoreListener {
                requestData()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Page2Fragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
