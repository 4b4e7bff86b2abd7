package com.lorvalin.warehouse.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.example.commonlib.tools.arouter.RouterUtil
import com.example.commonlib.widget.dialog.CommonDialog
import com.google.gson.Gson
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.activity.NoticeActivity
import com.lorvalin.warehouse.activity.WarehouseAddressActivity
import com.lorvalin.warehouse.activity.WarehouseStockActivity
import com.lorvalin.warehouse.resp.MineResp
import com.lorvalin.warehouse.widget.EditNameDialog
import kotlinx.android.synthetic.main.fragment_page5.*

import org.reactivestreams.Subscription

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [Page5Fragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class Page5Fragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_page5, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        page5_name_layout.setOnClickListener {

            EditNameDialog(context!!, object : EditNameDialog.OnSureListener {
                override fun onSure(newName: String) {
                    page5_name.text = newName


                }


            }).show()
        }
        page5_stock.setOnClickListener {
            startActivity(Intent(context, WarehouseStockActivity::class.java))
        }
        page5_quit.setOnClickListener {
            CommonDialog(context).builder()
                .setTitle("提示")
                .setMsg("确定退出登录吗？")
                .setNegativeButton("取消",View.OnClickListener {  })
                .setPositiveButton("确定", View.OnClickListener {


                    RouterUtil.intentTo("/app/login")
                    activity?.finish()
                })
                .show()
        }
        page5_address.setOnClickListener {
            startActivity(Intent(context, WarehouseAddressActivity::class.java))
        }
        page5_notice.setOnClickListener {
            startActivity(Intent(context, NoticeActivity::class.java))
        }
        page5_stock.setOnClickListener {
            startActivity(Intent(context, WarehouseStockActivity::class.java))
        }
        requestData()
    }

    @SuppressLint("SetTextI18n")
    private fun requestData() {
        val params = mapOf<String, Any>()
        RetrofitManager.getInstance()
            .postSignBefore("api/v1/storage/qry_storage_mine.do", params)
            .compose(TransformUtils.flowableSchedulers())
            .subscribe(object : BaseSubscriber<JSONObject?>(1) {

                override fun getSubscription(s: Subscription?) {

                }

                override fun onError(errorType: Int, errMsg: String?) {

                }

                override fun onSuccess(jsonObject: JSONObject?) {
                    val json = jsonObject?.getString("data")
                    val resp = Gson().fromJson<MineResp>(json, MineResp::class.java)
                    if (resp == null || view == null) return
                    resp.apply {
                        user_info?.apply {

                            page5_name.text = this.user_name

                            page5_phone.text = "联系方式:${this.phone_num}"
                            page5_avatar.setImageResource(
                                if (this.sex == 0)
                                    R.drawable.ic_me_header_girl
                                else
                                    R.drawable.ic_me_header
                            )
                        }


                    }
                    page5_notice_count.text = resp.notice_un_read_num.toString()
                    page5_notice_count.visibility =
                        if (resp.notice_un_read_num > 0)
                            View.VISIBLE else View.GONE

                }

            })
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment Page5Fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Page5Fragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

}
