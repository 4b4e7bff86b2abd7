/*
 * Shows dispatch waybill rows as cards with an editor for each row's mention code, using
 * Page3Child1Adapter's layout, ViewHolder and empty placeholder rule. Binding fills in order
 * details, the warehouse address and a per-litre unit price. It then makes the mention field
 * read-only or editable, depending on whether the waybill already has a MentionCode. The action
 * button's label also serves as the row's state. While it reads 修改, a tap unlocks the field; while
 * it reads 保存, a tap posts the entered code with the waybill Id. On success the field locks again.
 */
package com.lorvalin.warehouse.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.extend.toast
import com.lorvalin.warehouse.resp.DispatchWaybillInfo

import org.reactivestreams.Subscription

class Page3Child3Adapter(val context: Context?, private val data: List<DispatchWaybillInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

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
     * An empty list reports one row for the placeholder, so data[position] is read only when data
     * has items.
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
            // Unit price and the mention area are shown only by this adapter's cards.
            holder.tvUnitPrice.visibility = View.VISIBLE
            holder.mentionLayout.visibility = View.VISIBLE

            val orderInfo = item.order_info
            holder.tvOrderNo.text = "订单号：${orderInfo.order_code}"
            holder.tvTime.text = "订单时间：${orderInfo.shopping_time}"
            holder.tvBucket.text = "${orderInfo.bucket_type}X${orderInfo.buy_num}"
            holder.tvPrice.text = "¥${orderInfo.expect_amount}"
            holder.tvContact.text = "收货联系人：${orderInfo.consignee}"
            holder.tvPhone.text = "电话：${orderInfo.phone_num}"
            // The address line shows warehouse_address, where the other adapters show the
            // recipient's region and full address.
            holder.tvAddress.text = "收货地址：${orderInfo.warehouse_address}"
            Glide.with(context!!).load(orderInfo.pic_url).into(holder.imageView)

            // For example, a unit_price of 5 renders as ¥5 followed by the per-litre unit.
            holder.tvUnitPrice.text = "单价：¥${item.unit_price}/升"

            // An existing mention code is shown read-only until the user chooses to edit it
            val mentionCode = item.waybill_info?.MentionCode
            // Rows without a code show an empty, editable field and a save button.
            if (!mentionCode.isNullOrEmpty()) {
                holder.etMention.isEnabled = false
                holder.etMention.setText(mentionCode)
                holder.tvMentionAction.text = "修改"
                holder.tvMentionAction.setBackgroundResource(R.drawable.select_btn_yellow)
            } else {
                holder.etMention.isEnabled = true
                holder.etMention.setText("")
                holder.tvMentionAction.text = "保存"
                holder.tvMentionAction.setBackgroundResource(R.drawable.select_btn_blue)
            }
            // The handler chooses its branch from the button's current label, not from the data.
            // So it acts on whatever state the last bind or tap left.
            holder.tvMentionAction.setOnClickListener {
                if (holder.tvMentionAction.text.toString() == "修改") {
                    holder.etMention.isEnabled = true
                    holder.tvMentionAction.text = "保存"
                    holder.tvMentionAction.setBackgroundResource(R.drawable.select_btn_blue)
                } else {
                    // An empty field only shows a toast asking for the code, and no request is
                    // sent.
                    if (holder.etMention.text.isNullOrEmpty()) {
                        context?.toast("请输入自提单号")
                    } else {
                        // Sends the typed code and the waybill Id as form values. If waybill_info
                        // is null, way_bill_id is null in the map.
                        RetrofitManager.getInstance().postSignBefore("api/v1/storage/sub_mention_code.do", mapOf("mention_code" to holder.etMention.text.toString(), "way_bill_id" to item.waybill_info?.Id)).compose(TransformUtils.flowableSchedulers()).subscribe(object : BaseSubscriber<JSONObject>(1) {
                            // Puts the row into the same locked, 修改 state that onBindViewHolder
                            // uses for rows that already have a code.
                            override fun onSuccess(jsonObject: JSONObject?) {
                                holder.etMention.isEnabled = false
                                holder.tvMentionAction.text = "修改"
                                holder.tvMentionAction.setBackgroundResource(R.drawable.select_btn_yellow)
                            }

                            override fun getSubscription(subscription: Subscription?) {

                            }

                            // On error nothing changes, so the field stays editable with the 保存
                            // label and the user can tap again.
                            override fun onError(errCode: Int, errMsg: String?) {

                            }
                        })
                    }
                }
            }
        }
    }
}
