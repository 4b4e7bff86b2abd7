/*
 * Shows a paged, searchable, read-only list of waybills from the qry_have_dispatch_waybill.do
 * endpoint. requestData is the only loader: it sends the shopping_time of the last row in
 * dispatchWaybillList as a cursor, with the current search text, and appends whatever comes back
 * to that list, which the adapter displays. Search and pull-to-refresh clear the list before
 * calling it, so the cursor is empty and loading starts over, while load-more leaves the list so
 * the next page follows the current rows. The loading dialog and the refresh indicators are closed
 * on both success and error.
 */
package com.lorvalin.warehouse.fragment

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
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.adapter.Page3Child2Adapter
import com.lorvalin.warehouse.resp.DispatchWaybillInfo
import com.lorvalin.warehouse.resp.DispatchWaybillResp
import kotlinx.android.synthetic.main.fragment_page3_child2.*
import org.reactivestreams.Subscription

/**
 * Bundle keys that newInstance writes the two strings under and that onCreate reads them back
 * from.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class Page3Child2Fragment : Fragment() {

    private lateinit var page3Child2Adapter: Page3Child2Adapter
    private var param1: String? = null
    private var param2: String? = null
     /**
      * Trimmed search text, starting empty, sent as search_key on every request, including
      * load-more.
      */
     private var searchKey = ""
    /**
     * Shared with the adapter; its last element gives the paging cursor, and an empty list means
     * the first page.
     */
    private val dispatchWaybillList = ArrayList<DispatchWaybillInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }
    /**
     * Created on the first load and then reused for every later load.
     */
    var dialog: ProgressDialog? = null
    fun showLoadingDialog(text: String?) {
        if (dialog == null) {
            dialog = ProgressDialog(activity)
        }

        dialog!!.show()
    }

    /**
     * 隐藏等待窗口
     */
    fun hiddenLoadingDialog() {
        // If no load has shown the dialog yet, there is nothing to dismiss.
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_page3_child2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets this same list instance, so each change to the list must be followed by
        // notifyDataSetChanged.
        page3Child2Adapter = Page3Child2Adapter(context, dispatchWaybillList)
        page3_child2_recycler.layoutManager = LinearLayoutManager(page3_child2_recycler.context)
        page3_child2_recycler.adapter = page3Child2Adapter
        search_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Log.d("KT", "点击事件 ")
                searchKey = search_textkey.text.toString().trim()
                // Clearing first empties the cursor, so the new search starts from the first page
                // and the old rows disappear at once.
                dispatchWaybillList.clear()
                page3Child2Adapter.notifyDataSetChanged()
                requestData()
            }
        })
        // The first load sends both dispatch_time and search_key as empty strings.
        requestData()
        setRefresh()
    }

    private fun requestData() {
        showLoadingDialog("...")
        // Cursor: with 15 rows held, the 15th row's shopping_time is sent; with no rows an empty
        // string is sent.
        val dispatchTime = if (dispatchWaybillList.isNotEmpty()) {
            dispatchWaybillList[dispatchWaybillList.size - 1].order_info.shopping_time
        } else {
            ""
        }
        val map = mapOf("dispatch_time" to dispatchTime, "search_key" to searchKey)
        RetrofitManager.getInstance().postSignBefore("api/v1/storage/qry_have_dispatch_waybill.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(object : BaseSubscriber<JSONObject>(1) {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        // The data field is read as a string and parsed with Gson; a missing data
                        // or dispatch_waybill_model adds nothing.
                        val resp = Gson().fromJson<DispatchWaybillResp>(jsonObject?.getString("data"), DispatchWaybillResp::class.java)
                        // Results are always appended, so a fresh load relies on the caller having
                        // cleared the list before calling requestData.
                        resp?.let { it.dispatch_waybill_model?.let { it1 -> dispatchWaybillList.addAll(it1) } }
                        page3Child2Adapter.notifyDataSetChanged()
                        // The safe calls skip the layout when the synthetic lookup returns null,
                        // as when the reply arrives after the view is gone.
                        smart_refresh?.finishRefresh()
                        smart_refresh?.finishLoadMore()
                        hiddenLoadingDialog()
                    }

                    // On failure the dialog is dismissed and the refresh or load-more
                    // indicator is finished.
                    override fun onError(code: Int, error: String?) {
                        smart_refresh?.finishRefresh()
                        smart_refresh?.finishLoadMore()
                        hiddenLoadingDialog()
                    }

                    override fun getSubscription(d: Subscription?) {
                    }
                })
    }

    private fun setRefresh() {
        smart_refresh.setRefreshHeader(PinPianYiView(context))
        smart_refresh.setReboundDuration(800)
        smart_refresh.setHeaderHeight(60f)
        smart_refresh.setFooterHeight(30f)
        //关闭越界回弹功能
        smart_refresh.setEnableOverScrollBounce(false)
        //下拉刷新监听
        smart_refresh.setOnRefreshListener {
            // Refresh empties the list so the request goes out with an empty cursor and the reply
            // replaces the rows.
            dispatchWaybillList.clear()
            page3Child2Adapter.notifyDataSetChanged()
            requestData()
        }
        // Load-more keeps the rows, so the cursor is the last row's shopping_time and the reply is
        // appended.
        smart_refresh.setOnLoadMoreListener {
            requestData()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                Page3Child2Fragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
