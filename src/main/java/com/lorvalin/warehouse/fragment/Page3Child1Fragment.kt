/*
 * Shows a paged, searchable list of dispatch waybills from the qry_dispatch_waybill.do endpoint,
 * and records in ids the row positions the user has ticked. Every load goes through requestData,
 * which sends the shopping_time of the last row held as a cursor, so the shared
 * dispatchWaybillList decides both what is shown and which page is requested next. Search,
 * pull-to-refresh and onResume clear that list first, so loading starts again from an empty
 * cursor; load-more keeps it, so the next page is appended. The adapter holds the same list
 * instance, so each change to it is followed by notifyDataSetChanged.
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
import com.lorvalin.warehouse.adapter.Page3Child1Adapter
import com.lorvalin.warehouse.resp.DispatchWaybillInfo
import com.lorvalin.warehouse.resp.DispatchWaybillResp
import kotlinx.android.synthetic.main.fragment_page3_child1.*
import org.reactivestreams.Subscription

/**
 * Bundle keys that newInstance writes the two strings under and that onCreate reads them back
 * from.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class Page3Child1Fragment : Fragment() {

    private lateinit var page3Child1Adapter: Page3Child1Adapter
    private var param1: String? = null
    private var param2: String? = null
   /**
    * Trimmed text of the search box, starting empty; it is sent as search_key on every request,
    * including paging, until the next search replaces it.
    */
   private var searchKey = ""
    /**
     * Adapter positions of rows whose check box was turned on; a check adds the position, and an
     * uncheck removes that value.
     */
    val ids = ArrayList<Int>()
    /**
     * The one list handed to the adapter; its last element supplies the paging cursor, so clearing
     * it resets paging to the first page.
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
        return inflater.inflate(R.layout.fragment_page3_child1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Check events are kept by row position, not by waybill, through the listener passed to
        // the adapter.
        page3Child1Adapter= Page3Child1Adapter(context, dispatchWaybillList,object : Page3Child1Adapter.OnCheckedChangeListener {
            override fun onCheckedChange(check: Boolean, pos: Int) {
                if (check){
                   ids.add(pos)
                }else{
                    ids.remove(pos)
                }
            }
        })
        page3_child1_recycler.layoutManager = LinearLayoutManager(page3_child1_recycler.context)
        page3_child1_recycler.adapter = page3Child1Adapter
        search_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Log.d("KT", "点击事件 ")

                // For example, a box holding "  A12 " gives a searchKey of "A12".
                searchKey = search_textkey.text.toString().trim()
                // Clearing before the request makes dispatch_time empty, so the search starts from
                // the first page instead of continuing after the old rows.
                dispatchWaybillList.clear()
                page3Child1Adapter.notifyDataSetChanged()
                requestData()
            }
        })
        // The first load runs before the refresh layout gets its listeners.
        requestData()
        setRefresh()
    }
    /**
     * Created on the first load and reused, so repeated loads show and dismiss the same dialog.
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
    private fun requestData() {
        showLoadingDialog("")
        // Cursor: with 20 rows held, the 20th row's shopping_time is sent; with no rows an empty
        // string is sent.
        val dispatchTime = if (dispatchWaybillList.isNotEmpty()) {
            dispatchWaybillList[dispatchWaybillList.size - 1].order_info.shopping_time
        } else {
            ""
        }
        // Taken when the request starts, not when the reply arrives. If two first-page requests
        // overlap, each reply clears first, so the rows appear once rather than twice.
        val isFirstPage = dispatchWaybillList.isEmpty()
        val map = mapOf("dispatch_time" to dispatchTime, "search_key" to searchKey)
        RetrofitManager.getInstance().postSignBefore("api/v1/storage/qry_dispatch_waybill.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(object : BaseSubscriber<JSONObject>(1) {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        // Only a first-page result replaces the rows on screen. A load-more result
                        // is added after them, and the cursor then moves on from the new last row.
                        if (isFirstPage) {
                            dispatchWaybillList.clear()
                        }
                        // The data field is read as a string and parsed with Gson. If there is no
                        // data or no dispatch_waybill_model, nothing is added, but the adapter is
                        // still notified.
                        val resp = Gson().fromJson<DispatchWaybillResp>(jsonObject?.getString("data"), DispatchWaybillResp::class.java)
                        resp?.let { it.dispatch_waybill_model?.let { it1 -> dispatchWaybillList.addAll(it1) } }
                        // A failed request also hides the dialog and finishes the refresh and
                        // load-more indicators in onError.
                        page3Child1Adapter.notifyDataSetChanged()
                        // The safe calls skip the layout when the synthetic lookup returns null,
                        // as when the reply arrives after the view is gone.
                        smart_refresh?.finishRefresh()
                        smart_refresh?.finishLoadMore()
                        hiddenLoadingDialog()
                    }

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
            // Pull-to-refresh empties the list so the request goes out with an empty cursor.
            dispatchWaybillList.clear()
            page3Child1Adapter.notifyDataSetChanged()
            requestData()
        }
        // Load-more keeps the rows, so the cursor is the current last row's shopping_time and the
        // reply is appended.
        smart_refresh.setOnLoadMoreListener {
            requestData()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                Page3Child1Fragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }

    override fun onResume() {
        super.onResume()
        // Each time the fragment resumes while visible, it reloads from the first page with the
        // current search key.
        if (isVisible) {
            dispatchWaybillList.clear()
            page3Child1Adapter.notifyDataSetChanged()
            requestData()
        }

    }

}
