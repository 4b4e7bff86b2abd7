/*
 * A RecyclerView adapter that lists recharge records from a list it does not own, showing one
 * placeholder row from the tv_empty layout while that list is empty. The view type picks the row
 * layout, and binding fills only the real record rows.
 */
package com.lorvalin.oil.customer.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lorvalin.oil.R
import com.lorvalin.oil.customer.bean.RechargeRecordBean

class RechargeRecordAdapter(private val context:Context, private val data:List<RechargeRecordBean>):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0){
            val view = LayoutInflater.from(context).inflate(R.layout.tv_empty,parent , false)
            object :RecyclerView.ViewHolder(view){}
        }else{
            val view = LayoutInflater.from(context).inflate(R.layout.item_recharge_record,parent,false)
            ViewHolder(view)
        }
    }

    /**
     * The type depends only on whether the list is empty, never on the position. An empty list
     * gives type 0 for its single placeholder row, and a non-empty list gives type 1 for every
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data.isNotEmpty()){
            1
        }else{
            0
        }
    }

    /**
     * It returns 1 for an empty list so that the placeholder row still appears. For three records
     * it returns 3.
     */
    override fun getItemCount(): Int {
        return if (data.isEmpty()){
            1
        }else{
            data.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder holder is an anonymous ViewHolder, so this check skips it and never
        // indexes into the empty list.
        if (holder is ViewHolder){
            val item = data[position]
            holder.tvMoney.text = "充值金额: ${item.recharge_money}元"
            holder.tvTime.text = "时间: ${item.recharge_time}"
            when(item.recharge_type){
                "1" -> holder.tvType.text = "加油卡充值"
                "2" -> holder.tvType.text = "余额充值"
            }
        }
    }

    class ViewHolder(view: View) :RecyclerView.ViewHolder(view){
        val tvMoney:TextView = view.findViewById(R.id.item_recharge_record_money)
        val tvTime:TextView = view.findViewById(R.id.item_recharge_record_time)
        val tvType:TextView = view.findViewById(R.id.item_recharge_record_type)
    }

}
