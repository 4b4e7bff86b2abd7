/*
 * Lists ClientPropertyInfo elements, one row each, showing only their bucket_num, ibc_num and
 * gun_num counts behind fixed labels. An empty list yields one tv_empty row instead: getItemCount
 * reports 1 and getItemViewType reports type 0, which onCreateViewHolder inflates without binding.
 */
package com.lorvalin.warehouse.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.resp.ClientPropertyInfo

/**
 * 客户资产: the iron buckets, IBC totes and fuel guns held by clients.
 */
class Page4Child2Adapter(private val context: Context?, private val data: List<ClientPropertyInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_empty, parent, false)) {}
        }
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_page4_child2, parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends on the list alone, not the position, so every row is type 1 whenever
        // there is data.
        return if (data.isEmpty()) 0 else 1
    }

    override fun getItemCount(): Int {
        return if (data.isEmpty()) 1 else data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the item holder is bound, and the placeholder fails this type check, so data[0] is
        // never read from an empty list.
        if (holder is ViewHolder) {
            val item = data[position]
            holder.tvBucketNum.text = "铁桶：${item.bucket_num}"
            holder.tvIbcNum.text = "吨桶：${item.ibc_num}"
            holder.tvGunNum.text = "加油枪：${item.gun_num}"
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvBucketNum: TextView = view.findViewById(R.id.item_page4_child2_bucket_num)
        val tvIbcNum: TextView = view.findViewById(R.id.item_page4_child2_ibc_num)
        val tvGunNum: TextView = view.findViewById(R.id.item_page4_child2_gun_num)
    }
}
