/*
 * Lists orders awaiting verification, each with an agree button and an overrule button, and falls
 * back to one placeholder row when the list is empty, as the stock list does. A tap records the
 * choice in decided, updates the row's labels at once and then posts the choice through operate.
 * If the server reports an error, operate drops the entry and redraws every row, so the order
 * returns to its undecided look. Because rows are recycled, onBindViewHolder restores each row's
 * labels, backgrounds and colours from decided rather than trusting what the view last showed.
 */
package com.lorvalin.warehouse.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.extend.getCompactColor
import com.lorvalin.warehouse.extend.toast
import com.lorvalin.warehouse.resp.VerifyOrderInfo
import org.reactivestreams.Subscription

class Page2Adapter(val context: Context?, private val data: List<VerifyOrderInfo>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The decision made on each order id (true agreed, false overruled), so a rebound row shows it.
     */
    private val decided = HashMap<Int, Boolean>()

    override fun onCreateViewHolder(vg: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View
        return when (viewType) {
            0 -> {
                view = LayoutInflater.from(context).inflate(R.layout.tv_empty, vg, false)
                object : RecyclerView.ViewHolder(view) {}
            }
            else -> {
                view = LayoutInflater.from(context).inflate(R.layout.item_page2, vg, false)
                ViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // As in the stock list, the type depends only on emptiness: 0 for the placeholder, 1 for
        // orders.
        return if (data.isEmpty()) 0 else 1
    }

    override fun getItemCount(): Int {
        // An empty list reports one item so the placeholder row is shown.
        return if (data.isEmpty()) 1 else data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                val item = data[position]
                holder.tvTime.text = "下单时间：${item.order_time}"
                holder.tvBucketNum.text = "下单铁桶：${item.order_bucket_num}"
                holder.tvIbcNum.text = "下单吨桶：${item.order_ibc_num}"
                // The remaining counts are shown as given, with no label prefix.
                holder.tvRemainBucketNum.text = item.will_surplus_bucket_num
                holder.tvRemainIbcNum.text = item.will_surplus_ibc_num
                // A null result means the order is undecided, and both buttons get their active
                // look. After an agree, decision is true: agree shows its final label on the main
                // background, and overrule turns gray in both stroke and text colour.
                val decision = decided[item.order_id]
                holder.tvOverrule.text = if (decision == false) "已否决" else "否决"
                holder.tvAgree.text = if (decision == true) "已同意" else "同意"
                // Each button is greyed only when the other one was chosen. With decision false,
                // agree gets the solid gray background and overrule keeps its main stroke.
                holder.tvAgree.setBackgroundResource(if (decision == false) R.drawable.bg_solid_gray_corner_20 else R.drawable.warehouse_bg_btn_main)
                holder.tvOverrule.setBackgroundResource(if (decision == true) R.drawable.bg_stroke_gray_corner_20 else R.drawable.warehouse_bg_btn_stroke_main)
                holder.tvOverrule.setTextColor(holder.itemView.context.getCompactColor(if (decision == true) R.color.color_CCCCCC else R.color.color_main))
                // The listeners are set again on every bind and capture this row's item, so a
                // recycled holder acts on the order it currently shows.
                holder.tvOverrule.setOnClickListener {
                    // The button labels show the decision: once either reads its final text, both
                    // clicks are ignored, so an order is decided once.
                    if (holder.tvAgree.text == "已同意" || holder.tvOverrule.text == "已否决") {
                        return@setOnClickListener
                    }
                    // The label changes before the request runs; operate reverts it on an error.
                    decided[item.order_id] = false
                    holder.tvOverrule.text = "已否决"
                    holder.tvAgree.setBackgroundResource(R.drawable.bg_solid_gray_corner_20)
                    operate(item.order_id, false)
                }
                holder.tvAgree.setOnClickListener {
                    if (holder.tvAgree.text == "已同意" || holder.tvOverrule.text == "已否决") {
                        return@setOnClickListener
                    }
                    // This mirrors the overrule path: the state is recorded first, then the labels
                    // change, then the request is sent.
                    decided[item.order_id] = true
                    holder.tvAgree.text = "已同意"
                    holder.tvOverrule.setBackgroundResource(R.drawable.bg_stroke_gray_corner_20)
                    holder.tvOverrule.setTextColor(context?.getCompactColor(R.color.color_CCCCCC)!!)
                    operate(item.order_id, true)
                }
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTime: TextView = view.findViewById(R.id.item_page2_time)
        val tvBucketNum: TextView = view.findViewById(R.id.item_page2_bucket_num)
        val tvIbcNum: TextView = view.findViewById(R.id.item_page2_ibc_num)
        val tvRemainBucketNum: TextView = view.findViewById(R.id.item_page2_remain_bucket_num)
        val tvRemainIbcNum: TextView = view.findViewById(R.id.item_page2_remain_ibc_num)
        val tvOverrule: TextView = view.findViewById(R.id.item_page2_overrule)
        val tvAgree: TextView = view.findViewById(R.id.item_page2_agree)
    }

    /**
     * 提交是否同意的信息
     */
    fun operate(orderId: Int, agree: Boolean) {
        // For example, agreeing on order 12 sends order_id 12 with operate_type agree; overruling
        // it sends overrule instead.
        val params = mapOf("order_id" to orderId, "operate_type" to if (agree) "agree" else "overrule")
        RetrofitManager.getInstance().postSignBefore("api/v1/storage/operate_verify_order.do", params)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(object : BaseSubscriber<JSONObject>(1) {
                    override fun getSubscription(subscription: Subscription) {
                    }

                    // Success needs no action, because the row already shows the decision.
                    override fun onSuccess(jsonObject: JSONObject) {
                    }

                    override fun onError(code: Int, error: String) {
                        // Removing the entry and calling notifyDataSetChanged rebinds every row,
                        // so this order gets back its undecided labels and can be tapped again.
                        // The error text is then shown as a toast.
                        decided.remove(orderId)
                        notifyDataSetChanged()
                        context?.toast(error)
                    }
                })
    }
}
