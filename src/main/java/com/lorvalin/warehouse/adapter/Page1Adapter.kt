/*
 * Shows stock records in a RecyclerView, one row per StockInfo, or a single placeholder row when
 * the list is empty. getItemCount and getItemViewType both test data.isEmpty(), so a count of 1
 * goes with view type 0. onCreateViewHolder inflates the empty layout for that type, and
 * onBindViewHolder leaves it alone because it is not a ViewHolder.
 */
package com.lorvalin.warehouse.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.resp.StockInfo

class Page1Adapter(private val context: Context?, private val data: List<StockInfo>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(vg: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View
        return when (viewType) {
            0 -> {
                view = LayoutInflater.from(context).inflate(R.layout.tv_empty, vg, false)
                object : RecyclerView.ViewHolder(view) {}
            }
            else -> {
                view = LayoutInflater.from(context).inflate(R.layout.item_page1, vg, false)
                ViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, not on position, so all rows share
        // one type: 0 for the placeholder, 1 for records.
        return if (data.isEmpty()) 0 else 1
    }

    override fun getItemCount(): Int {
        // An empty list still reports one item so the placeholder shows; with three records this
        // returns 3.
        return if (data.isEmpty()) 1 else data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // This is reached only when data is non-empty, so position lies in 0 until
                // data.size.
                val item = data[position]
                holder.tvStockCode.text = "进货单号：${item.stock_code}"
                holder.tvType.text = "种类：${item.oil_type}"
                holder.tvWeight.text = "总重量：${item.stock_weight}KG"
                holder.tvTime.text = "进货时间：${item.stock_time}"
                holder.tvNo.text = "编号：${item.code}"
                holder.tvDensity.text = "密度：${item.stock_density}KG/L"
            }
        }
    }

    /**
     * Each label is looked up once when the holder is created, so binding only sets text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvStockCode: TextView = view.findViewById(R.id.item_page1_stock_code)
        val tvType: TextView = view.findViewById(R.id.item_page1_stock_type)
        val tvWeight: TextView = view.findViewById(R.id.item_page1_total_weight)
        val tvTime: TextView = view.findViewById(R.id.item_page1_stock_time)
        val tvNo: TextView = view.findViewById(R.id.item_page1_stock_no)
        val tvDensity: TextView = view.findViewById(R.id.item_page1_stock_density)
        val tvPhase: TextView = view.findViewById(R.id.item_page1_stock_phase)
    }
}
