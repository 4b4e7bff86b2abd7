/*
 * Shows notices, each with an unread marker, a title, a time and content that can be folded away,
 * and shows one placeholder row when the list is empty. getItemCount and getItemViewType work
 * together: an empty list reports one item of type 0, which onCreateViewHolder inflates from the
 * empty layout. A non-empty list reports type 1 at every position. Tapping a row's arrow toggles
 * its content and, for an unread notice, posts a request that marks it read.
 */
package com.lorvalin.warehouse.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.resp.NoticeInfo

import org.reactivestreams.Subscription

/**
 * The list is held by reference, so the caller's later changes show only after it notifies the
 * adapter.
 */
class NoticeAdapter(private val context: Context?, private val data: List<NoticeInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vFLag: View = view.findViewById(R.id.item_notice_flag)
        val tvTitle: TextView = view.findViewById(R.id.item_notice_title)
        val ivArrow: ImageView = view.findViewById(R.id.item_notice_arrow)
        val tvTime: TextView = view.findViewById(R.id.item_notice_time)
        val tvContent: TextView = view.findViewById(R.id.item_notice_content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0)
            object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_empty, parent, false)) {}
        else
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false))
    }

    /**
     * The type depends only on whether the list is empty, not on position: 3 notices give a count
     * of 3, all type 1, while 0 notices give a count of 1 with type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data.isNotEmpty()) 1 else 0
    }

    override fun getItemCount(): Int {
        return if (data.isEmpty()) 1 else data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder is an anonymous holder, so this check skips it and never indexes the
        // empty list.
        if (holder is ViewHolder) {
            val info = data[position]
            // The marker is shown only when read_flag is 0.
            holder.vFLag.visibility = if (info.read_flag == 0) View.VISIBLE else View.GONE
            holder.tvTitle.text = info.title
            holder.tvTime.text = info.publish_time
            holder.tvContent.text = info.content
            holder.ivArrow.setOnClickListener {
                // Any visibility other than GONE, including INVISIBLE, switches to GONE.
                holder.tvContent.visibility = if (holder.tvContent.visibility == View.GONE) View.VISIBLE else View.GONE
                if (info.read_flag == 0) {//未读
                    // The request sends the id inside an array, with notice_state 1. Its callbacks
                    // are empty and nothing here changes read_flag, so every tap on a notice still
                    // flagged 0 sends the request again.
                    RetrofitManager.getInstance()
                            .postSignBefore("api/v1/storage/set_storage_notice_readed.do", mapOf("notice_ids" to arrayOf(info.notice_id), "notice_state" to 1))
                            .compose(TransformUtils.flowableSchedulers())
                            .subscribe(object : BaseSubscriber<JSONObject>(1) {
                                override fun getSubscription(subscription: Subscription?) {
                                }

                                override fun onError(code: Int, error: String?) {
                                }

                                override fun onSuccess(t: JSONObject?) {
                                }
                            })
                }
            }
        }
    }
}
