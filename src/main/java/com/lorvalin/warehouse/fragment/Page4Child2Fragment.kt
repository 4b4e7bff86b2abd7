/*
 * Loads the client property list from the storage API and shows it in a RecyclerView under a
 * pull-to-refresh layout. onViewCreated builds the adapter over clientPropertyList, then starts
 * the first request and sets up the refresh header. Each request appends its parsed results to the
 * shared list and notifies the adapter. A pull-to-refresh clears the list first, so the list holds
 * one response at a time. Both success and error end the refresh spinner.
 */
package com.lorvalin.warehouse.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.example.commonlib.widget.load.PinPianYiView
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.adapter.Page4Child2Adapter
import com.lorvalin.warehouse.resp.ClientPropertyInfo
import com.lorvalin.warehouse.resp.ClientPropertyResp

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_page4_child2.view.*

import org.reactivestreams.Subscription

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class Page4Child2Fragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * The fragment owns this list and passes it to the adapter by reference, so changes made here
     * appear once notifyDataSetChanged is called.
     */
    private val clientPropertyList = ArrayList<ClientPropertyInfo>()
    /**
     * Marked lateinit because it is only assigned in onViewCreated. It must be set before
     * requestData runs, since both callbacks call notifyDataSetChanged on it.
     */
    private lateinit var page4Child2Adapter: Page4Child2Adapter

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
        return inflater.inflate(R.layout.fragment_page4_child2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        page4Child2Adapter = Page4Child2Adapter(context, clientPropertyList)
        // view is non-null here because onCreateView has already returned the inflated layout.
        this.view!!.page4_child2_recycler.layoutManager = LinearLayoutManager(this.view!!.page4_child2_recycler.context)
        this.view!!.page4_child2_recycler.adapter = page4Child2Adapter

        // Runs after the adapter is assigned. In the reverse order, a response could reach an
        // uninitialised adapter.
        requestData()

        setRefresh()

    }

    private fun requestData() {
        RetrofitManager.getInstance().postSignBefore("api/v1/storage/qry_client_property_info.do", emptyMap<String, String>())
            .compose(TransformUtils.flowableSchedulers())
            .subscribe(object :BaseSubscriber<JSONObject>(1){
                override fun onSuccess(jsonObject: JSONObject?) {
                    // The payload sits under the "data" key. If that key is absent, Gson receives
                    // null and returns null, so nothing is added, but the adapter and spinner are
                    // still updated.
                    val resp: ClientPropertyResp? = Gson().fromJson(jsonObject?.getString("data"), ClientPropertyResp::class.java)
                    resp?.client_property_info_list?.let {
                        // This appends rather than replaces. With 3 items shown and a response of
                        // 3, the list would hold 6 without the clear done on refresh.
                        clientPropertyList.addAll(it)
                    }
                    page4Child2Adapter.notifyDataSetChanged()
                    // Ends the pull-to-refresh spinner. onError ends it as well, so a failed
                    // refresh does not leave it spinning.
                    view?.smart_refresh?.finishRefresh()
                }

                override fun getSubscription(subscription: Subscription?) {
                }

                // The list is left unchanged on error. After a refresh has cleared it, a failure
                // leaves the list empty.
                override fun onError(code: Int, error: String?) {
                    page4Child2Adapter.notifyDataSetChanged()
                    view?.smart_refresh?.finishRefresh()
                }
            })
    }

    private fun setRefresh() {
        view!!.smart_refresh.setRefreshHeader(PinPianYiView(context) as RefreshHeader)
        // Sets an 800 ms rebound animation. The header and footer heights below are given in dp,
        // the unit the refresh layout takes.
        view!!.smart_refresh.setReboundDuration(800)
        view!!.smart_refresh.setHeaderHeight(60f)
        view!!.smart_refresh.setFooterHeight(30f)
        view!!.smart_refresh.setEnableOverScrollBounce(false)

        // Pull-to-refresh reloads the whole list from scratch
        view!!.smart_refresh.setOnRefreshListener {
            // Clearing before the request stops the appended results from doubling the list.
            clientPropertyList.clear()
            page4Child2Adapter.notifyDataSetChanged()
            requestData()
        }
    }

    companion object {
        /**
         * The arguments go in a Bundle so that onCreate can read them back, including after the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Page4Child2Fragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
