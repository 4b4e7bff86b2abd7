/*
 * Fills a RecyclerView with one row per MyPropertyInfo, showing its storage name and address and
 * its bucket_num, irc_num and gun_num counts behind fixed Chinese labels. When the list is empty,
 * getItemViewType and getItemCount together produce a single tv_empty row, and onBindViewHolder
 * leaves that row as inflated.
 */
package com.lorvalin.warehouse.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.resp.MyPropertyInfo

/**
 * 我的资产: one row per storage with its iron buckets, IBC totes and fuel guns.
 */
class Page4Child1Adapter(private val context: Context?, private val data: List<MyPropertyInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 only arises for an empty list, so this placeholder holder has no fields to
        // bind.
        if (viewType == 0) {
            return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_empty, parent, false)) {}
        }
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_page4_child1, parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        return if (data.isEmpty()) 0 else 1
    }

    override fun getItemCount(): Int {
        // An empty list still counts one item, the placeholder; otherwise each element is a row,
        // so three storages give three rows.
        return if (data.isEmpty()) 1 else data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val item = data[position]
            holder.tvName.text = item.storage_name
            holder.tvAddress.text = "地址：${item.storage_address}"
            holder.tvBucketNum.text = "铁桶：${item.bucket_num}"
            holder.tvIbcNum.text = "吨桶：${item.irc_num}"
            holder.tvGunNum.text = "加油枪：${item.gun_num}"
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.item_page4_child1_name)
        val tvAddress: TextView = view.findViewById(R.id.item_page4_child1_address)
        val tvBucketNum: TextView = view.findViewById(R.id.item_page4_child1_bucket_num)
        val tvIbcNum: TextView = view.findViewById(R.id.item_page4_child1_ibc_num)
        val tvGunNum: TextView = view.findViewById(R.id.item_page4_child1_gun_num)
    }
}
