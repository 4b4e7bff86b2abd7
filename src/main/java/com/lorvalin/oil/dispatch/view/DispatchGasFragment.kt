/*
 * Shows a paged, searchable list of gas orders in a RecyclerView inside a pull-to-refresh layout.
 * Every load goes through requestData, which posts the current search key and the shopping_time of
 * the last loaded order, so an empty list asks for the first page and a non-empty one asks for the
 * next. Search, refresh and resume clear orderList before loading, while load-more keeps it and
 * appends. The adapter is built on the same orderList, so changing the list and calling
 * notifyDataSetChanged updates the view. Subscriptions still pending are cancelled when the view
 * is destroyed.
 */
package com.lorvalin.oil.dispatch.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.example.commonlib.widget.dialog.ProgressDialog
import com.example.commonlib.widget.load.PinPianYiView
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.lorvalin.oil.R
import com.lorvalin.oil.dispatch.adapter.DispatchGasAdapter
import com.lorvalin.oil.dispatch.bean.GasOrderBean
import com.lorvalin.oil.dispatch.bean.GasOrderDetail

import kotlinx.android.synthetic.main.fragment_dispatch_gas.*

import org.reactivestreams.Subscription

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [DispatchGasFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DispatchGasFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dispatch_gas, container, false)
    }

    /**
     * Created on the first showLoadingDialog call and reused afterwards; hiddenLoadingDialog does
     * nothing while it is still null.
     */
    var dialog: ProgressDialog? = null
    /**
     * Sent as search_key on every request; it stays empty until the search button sets it, and it
     * is kept across refresh and load-more.
     */
    private var searchKey: String = ""
    fun showLoadingDialog(text: String) {
        if (dialog == null) { //如果dialog为null，那么新创建一个dialog
            dialog = ProgressDialog(activity)
        }
        dialog!!.show()
    }
    fun hiddenLoadingDialog() {
        dialog?.dismiss()
    }

    /**
     * Shared with gasAdapter, so it is both the displayed data and the paging cursor.
     */
    private val orderList: ArrayList<GasOrderDetail> = arrayListOf()
    /**
     * Each subscription started by requestData is added here and kept until onDestroyView cancels
     * them all; entries are not removed when a request completes.
     */
    private val subscriptions: ArrayList<Subscription> = arrayListOf()
    /**
     * Assigned in onViewCreated, which runs before onResume, search or refresh can call
     * notifyDataSetChanged on it.
     */
    private lateinit var gasAdapter: DispatchGasAdapter
    private fun requestData() {
        showLoadingDialog("")
        // Paging example: if the last loaded order has shopping_time T, the request sends T and
        // the result is appended after it; right after orderList.clear() it sends an empty string
        // instead.
        RetrofitManager.getInstance().postSignBefore("api/v1/dispatch/qry_farp_order.do", mapOf("shopping_time" to if (orderList.isNotEmpty()) orderList[orderList.lastIndex].shopping_time else "", "search_key" to searchKey)).compose(TransformUtils.flowableSchedulers()).subscribe(object : BaseSubscriber<JSONObject>(1) {
            override fun getSubscription(subscription: Subscription?) {
                subscription?.let { subscriptions.add(it) }
            }
            override fun onSuccess(t: JSONObject?) {
                // The data field is parsed into GasOrderBean; a null order_info adds nothing, but
                // the indicators and dialog are still closed.
                val orderBean = Gson().fromJson(t?.getString("data"), GasOrderBean::class.java)
                orderBean?.order_info?.let { orderList.addAll(it) }
                gasAdapter.notifyDataSetChanged()

                // Both indicators are finished because one callback serves refresh and load-more,
                // and the code does not record which one started the request.
                smart_refresh.finishRefresh()
                smart_refresh.finishLoadMore()
                hiddenLoadingDialog()
            }

            // On error the dialog is hidden and the refresh and load-more indicators are
            // finished.
            override fun onError(code: Int, error: String?) {
                smart_refresh?.finishRefresh()
                smart_refresh?.finishLoadMore()
                hiddenLoadingDialog()
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter receives orderList itself, so later clear and addAll calls are what it
        // displays.
        gasAdapter = DispatchGasAdapter(context, orderList)

        dispatch_gas_recycler.layoutManager = LinearLayoutManager(dispatch_gas_recycler.context)
        dispatch_gas_recycler.adapter = gasAdapter

        search_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Log.d("KT", "点击事件 ")

                // The key is trimmed, so a search of only spaces sends an empty key; clearing the
                // list makes the request start from the first page for the new key.
                searchKey = search_textkey.text.toString().trim()
                orderList.clear()
                gasAdapter.notifyDataSetChanged()
                requestData()

            }
        })
        setRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Each resume while visible discards the loaded pages and reloads from the first page with
        // the current search key.
        if (isVisible) {
            orderList.clear()
            gasAdapter.notifyDataSetChanged()
            requestData()
        }
    }

    override fun onDestroyView() {
        // Cancelling stops callbacks that would touch smart_refresh and the adapter after the
        // views are gone.
        subscriptions.forEach { it.cancel() }
        subscriptions.clear()
        hiddenLoadingDialog()
        super.onDestroyView()
    }
    private fun setRefresh() {
        smart_refresh.setRefreshHeader(PinPianYiView(context))
        // Rebound duration is in milliseconds and the header and footer heights are in dp, as
        // SmartRefreshLayout takes them.
        smart_refresh.setReboundDuration(800)
        smart_refresh.setHeaderHeight(60f)
        smart_refresh.setFooterHeight(30f)
        smart_refresh.setEnableOverScrollBounce(false)
        smart_refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Clearing first makes requestData send an empty shopping_time and start again
                // from the first page.
                orderList.clear()
                gasAdapter.notifyDataSetChanged()
                requestData()
            }

        })
        smart_refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // No clear here, so the request continues after the last order's shopping_time and
                // onSuccess appends the results.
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
         * @return A new instance of fragment DispatchGasFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DispatchGasFragment().apply {
                // Read back in onCreate into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
