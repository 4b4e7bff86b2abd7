/*
 * Binds each StorageInfo to a row showing its sto_name, sto_region and sto_addr as they are, with
 * no labels added. An empty list is shown as one tv_empty row of view type 0, which
 * onBindViewHolder skips because that holder is not a ViewHolder.
 */
package com.lorvalin.warehouse.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.resp.StorageInfo

/**
 * Warehouse addresses: name, region and address of each storage.
 */
class WarehouseAddressAdapter(private val context: Context, private val data: List<StorageInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_empty, parent, false)) {}
        }
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_warehouse_address, parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        return if (data.isEmpty()) 0 else 1
    }

    override fun getItemCount(): Int {
        // One placeholder row for an empty list, otherwise one row per element.
        return if (data.isEmpty()) 1 else data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val item = data[position]
            holder.tvName.text = item.sto_name
            holder.tvRegion.text = item.sto_region
            holder.tvAddress.text = item.sto_addr
        }
    }

    /**
     * Looks up the three text views once per inflated row, so rebinding a recycled row only sets
     * their text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.item_warehouse_address_name)
        val tvRegion: TextView = view.findViewById(R.id.item_warehouse_address_region)
        val tvAddress: TextView = view.findViewById(R.id.item_warehouse_address_address)
    }
}
