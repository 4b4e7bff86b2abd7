/*
 * Lists the storage addresses returned by the server and opens an edit screen filled in from the
 * first one. The list is loaded in onResume rather than onCreate, so it is fetched on first
 * display and again whenever the user comes back, for example after editing. storageList is shared
 * with the adapter; requestData replaces its contents and then notifies the adapter.
 */
package com.lorvalin.warehouse.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.google.gson.Gson
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.adapter.WarehouseAddressAdapter
import com.lorvalin.warehouse.extend.getCompactColor
import com.lorvalin.warehouse.resp.StorageAddrResp
import com.lorvalin.warehouse.resp.StorageInfo
import kotlinx.android.synthetic.main.activity_warehouse_address.*
import org.reactivestreams.Subscription

class WarehouseAddressActivity : AppCompatActivity() {
    private val storageList = ArrayList<StorageInfo>()
    private lateinit var addressAdapter: WarehouseAddressAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(this.getCompactColor(R.color.color_F3F3F3))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setStatusColor(this.getCompactColor(R.color.white))
        } else {
            setStatusColor(this.getCompactColor(R.color.white))
        }
        setContentView(R.layout.activity_warehouse_address)
        warehouse_address_back.setOnClickListener { finish() }
        warehouse_address_edit.setOnClickListener { startActivity(Intent(this, EditWarehouseActivity::class.java).apply {
            // Only storageList[0] is passed on; if nothing has loaded yet, the edit screen starts
            // with no extras.
            if (storageList.isNotEmpty()) {
                val info = storageList[0]
                putExtra("sot_id", info.sot_id)
                putExtra("sto_addr", info.sto_addr)
                putExtra("sto_name", info.sto_name)
                putExtra("sto_region", info.sto_region)
            }
        }) }
        addressAdapter = WarehouseAddressAdapter(this, storageList)
        warehouse_address_recycler.layoutManager = LinearLayoutManager(this)
        warehouse_address_recycler.adapter = addressAdapter
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, including after
        // EditWarehouseActivity finishes, so saved changes appear.
        requestData()
    }

    private fun requestData() {
        RetrofitManager.getInstance().postSignBefore("api/v1/storage/qry_storage_addr.do", mapOf())
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(object : BaseSubscriber<JSONObject>(1) {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        val resp = Gson().fromJson(jsonObject?.getString("data"), StorageAddrResp::class.java)
                        // Clearing before adding stops repeated onResume calls from duplicating
                        // rows; a null resp or storage_list leaves the list empty.
                        storageList.clear()
                        resp?.storage_list?.let { storageList.addAll(it) }
                        addressAdapter.notifyDataSetChanged()
                    }

                    override fun onError(code: Int, error: String?) {
                    }

                    override fun getSubscription(subscription: Subscription) {
                    }

                })
    }

    /**
     * Does nothing below API 21, so older devices keep their default status bar colour.
     */
    private fun setStatusColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }

}
