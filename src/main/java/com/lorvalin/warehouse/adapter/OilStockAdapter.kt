/*
 * Shows warehouse stock movements, using the same empty-placeholder scheme as the notice list. An
 * empty list gives one type-0 row from the empty layout; otherwise there is one row per record.
 * Each bound row chooses its four labels from the record's Action code: "1" for stock in, "2" for
 * stock out, "3" for update. It then fills in the remark, the time, and the before and after
 * quantities, each followed by the unit "升".
 */
package com.lorvalin.warehouse.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.bean.OilStock

/**
 * The list is held by reference, so changes to it show only after notifyDataSetChanged.
 */
class OilStockAdapter(private val context: Context?, private val data: List<OilStock>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_client_name_text: TextView = view.findViewById(R.id.tv_client_name)
        val tv_client_time_label_text: TextView = view.findViewById(R.id.tv_client_time_label)
        val tv_order_cancel_label_text: TextView = view.findViewById(R.id.tv_order_cancel_label)
        val tv_client_contract_text: TextView = view.findViewById(R.id.tv_client_contract)

        val tv_remark_label: TextView = view.findViewById(R.id.tv_remark_label)
        val tv_opt_time: TextView = view.findViewById(R.id.tv_opt_time)
        val tv_befqty: TextView = view.findViewById(R.id.tv_befqty)
        val bf_opt_qty: TextView = view.findViewById(R.id.bf_opt_qty)
        val tv_after_qty: TextView = view.findViewById(R.id.tv_after_qty)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0)
            object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_empty, parent, false)) {}
        else
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.iv_warehouse_stock, parent, false))
    }

    /**
     * An empty list gives type 0 for its single placeholder row, and any other list gives type 1
     * for every row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data.isNotEmpty()) 1 else 0
    }

    override fun getItemCount(): Int {
        return if (data.isEmpty()) 1 else data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders are skipped, so the empty list is never indexed.
        if (holder is ViewHolder) {
            val stock = data[position]
            // Action is compared as a string. Any other value, including null, leaves the four
            // labels untouched, so a recycled row keeps whatever labels it last showed or its
            // layout defaults.
            if (stock.Action == "1") {//入库
                holder.tv_client_name_text.text = "入库："
                holder.tv_client_time_label_text.text = "入库前："
                holder.tv_order_cancel_label_text.text = "入 库："
                holder.tv_client_contract_text.text = "入库后："
            } else if (stock.Action == "2") {//出库
                holder.tv_client_name_text.text = "出库："
                holder.tv_client_time_label_text.text = "出库前："
                holder.tv_order_cancel_label_text.text = "出 库："
                holder.tv_client_contract_text.text = "出库后："
            } else if (stock.Action == "3") {//更新
                holder.tv_client_name_text.text = "更新："
                holder.tv_client_time_label_text.text = "更新前："
                holder.tv_order_cancel_label_text.text = "更 新："
                holder.tv_client_contract_text.text = "更新后："
            }
            holder.tv_remark_label.text = stock.Remark
            holder.tv_opt_time.text = stock.CreateTime
            // The values are joined as text, so "120" becomes "120 升", and a null StorageOld shows
            // as "null 升".
            holder.tv_befqty.text = stock.StorageOld + " 升"
            // The change-amount field is always set to empty text, so no movement quantity appears
            // there.
            holder.bf_opt_qty.text = ""
            holder.tv_after_qty.text = stock.StorageNew + " 升"
        }
    }
}
