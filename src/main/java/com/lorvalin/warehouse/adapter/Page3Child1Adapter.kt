/*
 * Shows dispatch waybill rows as checkable order cards in a RecyclerView, or a single placeholder
 * row from tv_empty when the list is empty. Binding fills the shared ViewHolder from each item's
 * order_info and restores the item's stored checked flag. User toggles are written back into the
 * item and passed to the OnCheckedChangeListener with the waybill Id. The checked state lives in
 * the data items rather than the views, so it is restored after view recycling. Tapping the card
 * body flips the check box and goes through the same listener path. The nested ViewHolder is
 * reused by the other two adapters, which show views this one leaves alone.
 */
package com.lorvalin.warehouse.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.resp.DispatchWaybillInfo

/**
 * data is mutable because the check box listener writes isChecked back into its items.
 */
class Page3Child1Adapter(private val context: Context?, private val data: MutableList<DispatchWaybillInfo>, private val listener: OnCheckedChangeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type 0 gets an anonymous holder with no bindings. onBindViewHolder skips it because it
     * only handles ViewHolder instances.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_empty, parent, false)) {}
        }
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_page3_child, parent, false))
    }

    // View type 0 is the single placeholder row shown when the list is empty
    override fun getItemViewType(position: Int): Int {
        return if (data.isNotEmpty()) {
            1
        } else {
            0
        }
    }

    /**
     * An empty list reports one row so the placeholder is drawn. For example, 0 items gives 1 row
     * of type 0, and 3 items give 3 rows of type 1, so data[position] is read only when data has
     * items.
     */
    override fun getItemCount(): Int {
        return if (data.isEmpty()) {
            1
        } else {
            data.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val item = data[position]
            holder.checkBox.visibility = View.VISIBLE
            // The old listener is cleared before setting isChecked. Otherwise a recycled holder's
            // listener from its previous row would fire here and write the state into that row's
            // item.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = item.isChecked
            val orderInfo = item.order_info
            holder.tvOrderNo.text = "订单号：${orderInfo.order_code}"
            holder.tvTime.text = "订单时间：${orderInfo.shopping_time}"
            // Shows the bucket type followed by X and the quantity. For example, bucket_type "A"
            // and buy_num 2 give "AX2".
            holder.tvBucket.text = "${orderInfo.bucket_type}X${orderInfo.buy_num}"
            holder.tvPrice.text = "¥${orderInfo.expect_amount}"
            holder.tvContact.text = "收货联系人：${orderInfo.consignee}"
            holder.tvPhone.text = "电话：${orderInfo.phone_num}"
            // Region and full address are joined with no separator.
            holder.tvAddress.text = "收货地址：${orderInfo.rec_region}${orderInfo.rec_complete_address}"
            Glide.with(context!!).load(orderInfo.pic_url).into(holder.imageView)

            // Stores the new state in the item so a later rebind shows it. The listener is called
            // only when the row has a waybill, and it receives the waybill's Id.
            holder.checkBox.setOnCheckedChangeListener { _, b ->
                data[position].isChecked = b
                if (item.waybill_info != null) {
                    listener.onCheckedChange(b, item.waybill_info!!.Id)
                }
            }
            // Toggling the check box here fires the listener above, so a tap on the card and a tap
            // on the box update and report the same way.
            holder.vContent.setOnClickListener {
                holder.checkBox.isChecked = !holder.checkBox.isChecked
            }
        }
    }

    /**
     * Looks up every card view once. Status, unit price, driver name and the mention views are not
     * set by this adapter. Page3Child2Adapter and Page3Child3Adapter make them visible and fill
     * them.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val vContent: View = v.findViewById(R.id.item_page3_child1_content)
        val tvOrderNo: TextView = v.findViewById(R.id.item_page3_child1_order_no)
        val checkBox: CheckBox = v.findViewById(R.id.item_page3_child1_check)
        val tvTime: TextView = v.findViewById(R.id.item_page3_child1_order_time)
        val tvStatus: TextView = v.findViewById(R.id.item_page3_child1_order_status)
        val imageView: ImageView = v.findViewById(R.id.item_page3_child1_image)
        val tvBucket: TextView = v.findViewById(R.id.item_page3_child1_bucket)
        val tvUnitPrice: TextView = v.findViewById(R.id.item_page3_child1_unit_price)
        val tvPrice: TextView = v.findViewById(R.id.item_page3_child1_price)
        val tvContact: TextView = v.findViewById(R.id.item_page3_child1_contact)
        val tvPhone: TextView = v.findViewById(R.id.item_page3_child1_phone)
        val tvAddress: TextView = v.findViewById(R.id.item_page3_child1_address)
        val tvDriverName: TextView = v.findViewById(R.id.item_page3_child1_driver_name)
        val mentionLayout: View = v.findViewById(R.id.item_page3_child1_mention_layout)
        val etMention: EditText = v.findViewById(R.id.item_page3_child1_mention)
        val tvMentionAction: TextView = v.findViewById(R.id.item_page3_child1_mention_action)
    }

    /**
     * Receives the new checked state and the waybill Id. It is never called for items whose
     * waybill_info is null.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChange(check: Boolean, id: Int)
    }
}
