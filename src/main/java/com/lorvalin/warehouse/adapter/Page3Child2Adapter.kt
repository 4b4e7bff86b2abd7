/*
 * Shows dispatch waybill rows as read-only cards, using Page3Child1Adapter's layout, ViewHolder
 * and empty-list placeholder rule. Each bound card also shows a status and a driver name, which
 * the first adapter does not fill. Its top line holds the waybill code instead of the order code.
 * No check box state or click callbacks are set, so the list only displays data.
 */
package com.lorvalin.warehouse.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.resp.DispatchWaybillInfo

class Page3Child2Adapter(private val context: Context?, private val data: List<DispatchWaybillInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Uses the same view type rule as the first adapter: 0 gives the tv_empty placeholder, and any
     * other value gives the shared card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_empty, parent, false)) {}
        }
        return Page3Child1Adapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_page3_child, parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        return if (data.isNotEmpty()) {
            1
        } else {
            0
        }
    }

    /**
     * An empty list yields one placeholder row, so onBindViewHolder reads data[position] only when
     * data has items.
     */
    override fun getItemCount(): Int {
        return if (data.isEmpty()) {
            1
        } else {
            data.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Page3Child1Adapter.ViewHolder) {
            val item = data[position]
            // Status and driver views are made visible on every bind because this screen fills
            // them.
            holder.tvStatus.visibility = View.VISIBLE
            holder.tvDriverName.visibility = View.VISIBLE

            val orderInfo = item.order_info
            holder.tvTime.text = "订单时间：${orderInfo.shopping_time}"
            holder.tvBucket.text = "${orderInfo.bucket_type}X${orderInfo.buy_num}"
            holder.tvPrice.text = "¥${orderInfo.expect_amount}"
            holder.tvContact.text = "收货联系人：${orderInfo.consignee}"
            holder.tvPhone.text = "电话：${orderInfo.phone_num}"
            holder.tvAddress.text = "收货地址：${orderInfo.rec_region}${orderInfo.rec_complete_address}"
            Glide.with(context!!).load(orderInfo.pic_url).into(holder.imageView)

            val waybillInfo = item.waybill_info
            if (waybillInfo != null) {
                // The order-number view shows the waybill code here, not the order code. With no
                // waybill, both views are cleared.
                holder.tvOrderNo.text = "运单号：${waybillInfo.WbCode}"
                holder.tvStatus.text = waybillInfo.wb_state_desc
            } else {
                holder.tvOrderNo.text = ""
                holder.tvStatus.text = ""
            }

            // When driver_info is null, the safe call yields null, and the string template renders
            // it as the text "null" after the label.
            holder.tvDriverName.text = "送货司机：${item.driver_info?.UiName}"
        }
    }
}
