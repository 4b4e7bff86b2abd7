/*
 * Shows gas station dispatch orders in a RecyclerView, with a single placeholder row when the
 * order list is empty. getItemCount and getItemViewType together pick the layout: an empty list
 * gives one row of type 0, otherwise there is one row of type 1 per order. onBindViewHolder fills
 * each order row and wires its confirm button to post the order id to the dispatch endpoint. On
 * success the order is removed from the shared data list, the list is redrawn and a confirmation
 * dialog opens. The adapter mutates the list it was given, so the caller's list changes too.
 */
package com.lorvalin.oil.dispatch.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.alibaba.fastjson.JSONObject
import com.lorvalin.oil.R
import com.lorvalin.oil.dispatch.bean.GasOrderDetail
import com.lorvalin.oil.widget.ConfirmDialog

import org.reactivestreams.Subscription

class DispatchGasAdapter(val context: Context?, val data: ArrayList<GasOrderDetail>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View
        // Type 0 comes only from an empty data list, so this inflates the placeholder with an
        // anonymous holder that has nothing to bind.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.tv_empty, parent, false)
            return object : RecyclerView.ViewHolder(view) {

            }
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_dispatch_gas, parent, false)
            return ViewHolder(view)
        }

    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, not on position, so all rows share
        // one type at any moment.
        return if (data.isNotEmpty()) 1 else 0
    }

    override fun getItemCount(): Int {
        // For example, 0 orders give 1 placeholder row, and 3 orders give 3 order rows.
        return if (data.isEmpty()) 1 else data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder holder fails this check, so it is left unbound.
        if (holder is ViewHolder) {


            val detail = data[position]
            holder.tvOrderNo.text = "订单号：" + detail.order_code
            holder.tvOrderTime.text = "订单时间：" + detail.shopping_time
            // context!! throws if the adapter was built with a null context.
            Glide.with(context!!).load(detail.pic_url).into(holder.ivIcon)
            // Only the first entry of car_info is shown; an empty car_info shows no plate.
            holder.tvCarNo.text = "车牌号：" + (detail.car_info.firstOrNull() ?: "")
            holder.tvContact.text = "加油站联系人：" + detail.farp_manager_name
            holder.tvPhone.text = "电话：" + detail.farp_phone
            holder.tvAddress.text = "加油站地址：" + detail.farp_address
            holder.tvConfirm.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // The id is sent in a one-element array under order_id. The detail captured at
                    // bind time decides which order the click confirms.
                    RetrofitManager.getInstance().postSignBefore("api/v1/dispatch/dispatch_farp_order.do", mapOf("order_id" to arrayOf(detail.order_id)))
                            .compose(TransformUtils.flowableSchedulers())
                            .subscribe(object : BaseSubscriber<JSONObject>(1) {
                                override fun getSubscription(p0: Subscription?) {

                                }

                                override fun onSuccess(jsonObject: JSONObject) {
                                    // The order bound to this click is removed by identity when
                                    // the response arrives, wherever it sits in the list now.
                                    data.remove(detail)
                                    // A full refresh re-reads item types, so removing the last
                                    // order turns the list into the single placeholder row.
                                    notifyDataSetChanged()
                                    ConfirmDialog(context).show()
                                }

                                override fun onError(p0: Int, p1: String?) {

                                }
                            })
                }
            })
        }
    }

    /**
     * Looks up every row view once when the row is inflated, so later binds reuse the references.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvOrderNo: TextView = view.findViewById(R.id.item_dispatch_gas_order_no)
        val tvOrderTime: TextView = view.findViewById(R.id.item_dispatch_gas_order_time)
        val ivIcon: ImageView = view.findViewById(R.id.item_dispatch_gas_icon)
        val tvCarNo: TextView = view.findViewById(R.id.item_dispatch_gas_car_no)
        val tvContact: TextView = view.findViewById(R.id.item_dispatch_gas_contact)
        val tvPhone: TextView = view.findViewById(R.id.item_dispatch_gas_phone)
        val tvAddress: TextView = view.findViewById(R.id.item_dispatch_gas_address)
        val tvFinance: TextView = view.findViewById(R.id.item_dispatch_gas_finance)
        val tvBoss: TextView = view.findViewById(R.id.item_dispatch_gas_boss)
        val tvConfirm: TextView = view.findViewById(R.id.item_dispatch_gas_confirm)
    }
}
