/*
 * Shows warehouse stock totals and a paged list of stock records fetched from the storage API.
 * onViewCreated creates the adapter over stockList, sends the first request and then sets up
 * pull-to-refresh and load-more. Each request sends the stock_time of the last loaded record as a
 * cursor. A successful response updates the two total labels, appends the new records to the
 * shared list and stops both refresh indicators. Refresh clears the list first, so its request
 * goes out with an empty cursor.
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
import android.widget.Toast
import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.example.commonlib.widget.load.PinPianYiView
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.extend.requireView
import com.lorvalin.warehouse.adapter.Page1Adapter
import com.lorvalin.warehouse.resp.StockInfo
import com.lorvalin.warehouse.resp.StockResp
import org.reactivestreams.Subscription

/**
 * Bundle keys for the two optional factory arguments that onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [Page1Fragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class Page1Fragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Backing list shared by reference with page1Adapter; requests append to it and refresh clears
     * it, and each change is followed by notifyDataSetChanged.
     */
    private val stockList = ArrayList<StockInfo>()
    /**
     * Assigned in onViewCreated before requestData runs or any listener can use it.
     */
    private lateinit var page1Adapter : Page1Adapter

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
        return inflater.inflate(R.layout.fragment_page1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        page1Adapter = Page1Adapter(context, stockList)
        requireView().findViewById<RecyclerView>(R.id.page1_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = page1Adapter
        }
        requestData()
        setRefresh()
    }

    private fun requestData() {
        // Paging cursor: the last record's stock_time, or an empty string when the list is empty,
        // as on first load or right after a refresh. If the loaded records end at time T, the next
        // page is requested with T.
        val obj = mapOf("stock_time" to if (stockList.isNotEmpty()) stockList[stockList.size - 1].stock_time else "")
        RetrofitManager.instance.postSignBefore("api/v1/storage/qry_stock_info.do",obj)
            .compose(TransformUtils.flowableSchedulers())
            .subscribe(object : BaseSubscriber<JSONObject>(1) {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // The response can arrive after the view is destroyed; returning here keeps
                    // the handler from looking up views that are gone.
                    if (view == null) return
                    val stockResp = Gson().fromJson(jsonObject?.getString("data"), StockResp::class.java)
                    // Removes the label text from the server's total so only the rest of the
                    // string is shown.
                    requireView().findViewById<TextView>(R.id.page1_barrel_num).text = stockResp.stock_weight_total.replace("仓库存油重","")
                    requireView().findViewById<TextView>(R.id.page1_oil_volume).text = stockResp.stock_volume_total.replace("仓库存油量","")
                    // Appends instead of replacing, so load-more extends the list; a missing list
                    // leaves it as it was.
                    stockResp?.stock_info_list?.let { stockList.addAll(it) }
                    page1Adapter.notifyDataSetChanged()
                    // Both calls are made because this one handler serves refresh and load-more,
                    // and only one of them is active.
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishLoadMore()
                }

                override fun getSubscription(subscription: Subscription?) {
                }

                override fun onError(code: Int, error: String?) {
                    // Stops the indicators and shows the server's error text, but only while the
                    // view still exists.
                    val root = view ?: return
                    root.findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
                    root.findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishLoadMore()
                    Toast.makeText(root.context, error, Toast.LENGTH_SHORT).show()
                }

            })
    }

    private fun setRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).apply {
            setRefreshHeader(PinPianYiView(this@Page1Fragment.context))
            setReboundDuration(800)
            setHeaderHeight(60f)
            setFooterHeight(30f)
            setEnableOverScrollBounce(false)
            // Clearing before the request empties the cursor, so the first page is fetched again.
            setOnRefreshListener {
                stockList.clear()
                page1Adapter.notifyDataSetChanged()
                requestData()
            }
            // Keeps the current list and fetches the page after its last record.
            setOnLoadMoreListener {
                requestData()
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Page1Fragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
