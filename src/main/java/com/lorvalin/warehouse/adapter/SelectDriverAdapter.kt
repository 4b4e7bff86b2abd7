/*
 * Shows each DriverResp as a row with a check box, the driver's name and car number, the
 * storekeeper, the warehouse and its address, and how many waybills it carries. A box's checked
 * state comes from the item's isChecked field. The adapter never writes that field back; it only
 * forwards each user change through OnCheckedChangeListener. As in the other adapters, an empty
 * list shows a single tv_empty row.
 */
package com.lorvalin.warehouse.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.resp.DriverResp

/**
 * Drivers to dispatch the picked waybills to; check changes go to the listener with the row
 * position, and the activity keeps the single choice.
 */
class SelectDriverAdapter(private val context: Context, private val data: List<DriverResp>, private val listener: OnCheckedChangeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_empty, parent, false)) {}
        }
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_driver, parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        return if (data.isEmpty()) 0 else 1
    }

    override fun getItemCount(): Int {
        return if (data.isEmpty()) 1 else data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val item = data[position]
            // The old listener is removed first, so restoring a recycled row reports no change.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = item.isChecked
            // The lambda captures the position at bind time, so the listener receives the row's
            // place in the list as it was when the row was last bound.
            holder.checkBox.setOnCheckedChangeListener { _, b -> listener.onCheckedChange(b, position) }
            holder.tvDriver.text = "司机：${item.driver_name} ${item.car_num}"
            holder.tvStorekeeper.text = "保管员：${item.storekeeper_name}"
            holder.tvWarehouse.text = "仓库：${item.warehouse_name}"
            holder.tvAddress.text = "仓库地址：${item.warehouse_address}"
            // A null waybill_num list counts as zero, and a list of three entries shows 运单：3单.
            holder.tvWaybillNum.text = "运单：${item.waybill_num?.size ?: 0}单"
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.item_select_driver_check)
        val tvDriver: TextView = view.findViewById(R.id.item_select_driver_driver)
        val tvStorekeeper: TextView = view.findViewById(R.id.item_select_driver_storekeeper)
        val tvWarehouse: TextView = view.findViewById(R.id.item_select_driver_warehouse)
        val tvAddress: TextView = view.findViewById(R.id.item_select_driver_address)
        val tvWaybillNum: TextView = view.findViewById(R.id.item_select_driver_waybill_num)
    }

    /**
     * Implemented by the caller, which is told the box's new state and the row's bind-time
     * position.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChange(isChecked: Boolean, position: Int)
    }
}
