/*
 * Edits a warehouse's name, detailed address and region, prefilled from intent extras, and posts
 * them to the server. onCreate wires the back, region and save views, fills the fields, then calls
 * initCityData. That method parses a bundled XML file into province and city lists and hands them
 * to openPickViewSelect to build the PickerView. The region view opens that picker, and its
 * confirm callback writes the chosen province and city into the region view. saveData later reads
 * the region back from that view, and a save is sent only when both text fields are non-empty.
 */
package com.lorvalin.warehouse.activity

import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.example.commonlib.http.BaseSubscriber
import com.example.commonlib.http.RetrofitManager
import com.example.commonlib.http.TransformUtils
import com.example.commonlib.tools.system.ScreenUtils
import com.example.commonlib.widget.picker.PickerView
import com.example.commonlib.widget.picker.XmlParserHandler
import com.example.commonlib.widget.picker.domian.CityModel
import com.example.commonlib.widget.picker.domian.ListBean
import com.example.commonlib.widget.picker.entity.PickerData
import com.example.commonlib.widget.picker.listener.OnPickerClickListener
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.bean.AddressBean
import com.lorvalin.warehouse.extend.getCompactColor
import com.lorvalin.warehouse.extend.toast
import java.io.InputStream
import javax.xml.parsers.SAXParserFactory
import org.reactivestreams.Subscription

class EditWarehouseActivity : AppCompatActivity() {
    /**
     * This is assigned at the end of onCreate, because initCityData calls openPickViewSelect even
     * when parsing fails, so the region click handler can use it.
     */
    private lateinit var pickerView: PickerView
    /**
     * Holds provinces in file order and forms the picker's first column.
     */
    private val mProvinceDatas = ArrayList<ListBean>()
    /**
     * Maps a province name to its cities and forms the picker's second column.
     */
    private val mCitisDatasMap = HashMap<String, ArrayList<ListBean>>()
    /**
     * Maps each city name to an empty list; a later city with the same name replaces the earlier
     * entry.
     */
    private val mDistrictDatasMap = HashMap<String, ArrayList<ListBean>>()
    /**
     * Updated only by the picker's confirm callback.
     */
    private val addressBean = AddressBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(getCompactColor(R.color.white))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setStatusColor(getCompactColor(R.color.white))
        } else {
            setStatusColor(getCompactColor(R.color.white))
        }
        setContentView(R.layout.activity_edit_warehouse)

        findViewById<ImageView>(R.id.edit_warehouse_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.edit_warehouse_region).setOnClickListener {
            pickerView.show(findViewById(R.id.edit_warehouse_region))
        }
        findViewById<TextView>(R.id.edit_warehouse_save).setOnClickListener {
            // The name is checked first, so with both fields empty only the name prompt is shown.
            if (findViewById<EditText>(R.id.edit_warehouse_name).text.isEmpty()) {
                toast("请输入仓库名")
            } else if (findViewById<EditText>(R.id.edit_warehouse_detail).text.isEmpty()) {
                toast("请输入详细地址")
            } else {
                saveData()
            }
        }

        // A missing extra gives null, which a TextView shows as empty text.
        findViewById<EditText>(R.id.edit_warehouse_name).setText(intent.getStringExtra("sto_name"))
        findViewById<EditText>(R.id.edit_warehouse_detail).setText(intent.getStringExtra("sto_addr"))
        // The region view changes only when this extra is present: an empty string shows the
        // placeholder, and a missing extra keeps the layout's own text.
        val region = intent.getStringExtra("sto_region")
        region?.let {
            findViewById<TextView>(R.id.edit_warehouse_region).text = if (region.isEmpty()) "请选择" else region
        }

        initCityData()
    }

    /**
     * Sends the region text as displayed, or an empty region while the placeholder "请选择" is
     * shown. On error nothing is shown and the screen stays open.
     */
    private fun saveData() {
        // sot_id is 0 when the intent lacks that extra.
        RetrofitManager.getInstance().postSignBefore("api/v1/storage/edit_storage_addr.do",
                mapOf(Pair("sot_id", intent.getIntExtra("sot_id", 0)),
                        Pair("sto_addr", findViewById<EditText>(R.id.edit_warehouse_detail).text.toString()),
                        Pair("sto_name", findViewById<EditText>(R.id.edit_warehouse_name).text.toString()),
                        Pair("sto_region", findViewById<TextView>(R.id.edit_warehouse_region).text.toString()
                                .let { if (it == "请选择") "" else it })))
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(object : BaseSubscriber<JSONObject>(1) {
                    override fun onError(code: Int, error: String?) {}

                    override fun getSubscription(subscription: Subscription?) {}

                    // The screen closes only after the server reports success.
                    override fun onSuccess(jsonObject: JSONObject?) {
                        this@EditWarehouseActivity.toast("保存成功")
                        finish()
                    }
                })
    }

    // Loads provinces and their cities from the bundled XML for the region picker
    private fun initCityData() {
        val assetManager = assets
        // The name is written in backticks because is is a Kotlin keyword.
        var `is`: InputStream? = null
        try {
            `is` = assetManager.open("province_data.xml")
            val spf = SAXParserFactory.newInstance()
            val saxParser = spf.newSAXParser()
            val handler = XmlParserHandler()
            saxParser.parse(`is`, handler)
            `is`!!.close()
            val provinceList = handler.getDataList()
            for (i in 0 until provinceList.size) {
                val provinceBean = ListBean()
                provinceBean.name = provinceList[i].name
                mProvinceDatas.add(provinceBean)
                // Cities come from the first entry of each province's districts, cast to
                // CityModel. A province with no entries throws here, so it stays in the province
                // list without a city entry, and the catch ends the loop.
                val cityList = (provinceList[i].districts[0] as CityModel).districtList
                val cityNames = ArrayList<ListBean>()
                for (j in cityList.indices) {
                    val cityBean = ListBean()
                    cityBean.name = cityList[j].name
                    cityNames.add(cityBean)
                    val districtNames = ArrayList<ListBean>()
                    mDistrictDatasMap[cityNames[j].name] = districtNames
                }
                mCitisDatasMap[provinceList[i].name] = cityNames
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        openPickViewSelect()
    }

    private fun openPickViewSelect() {
        val namePicker = PickerData()
        namePicker.firstDatas = mProvinceDatas
        // toMap copies the city map, so later changes to mCitisDatasMap do not reach the picker.
        namePicker.secondDatas = mCitisDatasMap.toMap()
        // The third and fourth levels get empty maps, so no district data is supplied.
        namePicker.thirdDatas = HashMap()
        namePicker.fourthDatas = HashMap()
        // For example, a screen height of 1920 gives 1920 * 4 / 5 = 1536; integer division drops
        // any fraction.
        namePicker.height = ScreenUtils.getHeight(this) * 4 / 5
        pickerView = PickerView(this, namePicker)
        pickerView.setOnPickerClickListener(object : OnPickerClickListener {
            override fun OnPickerClick(pickerData: PickerData) {
            }

            override fun OnPickerConfirmClick(pickerData: PickerData) {
                // The province is checked before the city, so only the first missing level is
                // reported and the picker stays open.
                if (TextUtils.isEmpty(pickerData.firstText)) {
                    this@EditWarehouseActivity.toast("请选择省")
                    return
                }
                if (TextUtils.isEmpty(pickerData.secondText)) {
                    this@EditWarehouseActivity.toast("请选择市")
                    return
                }

                // If either name contains the text "null" anywhere, the view shows the placeholder
                // and the stored region becomes empty.
                var address = pickerData.firstText + " " + pickerData.secondText
                findViewById<TextView>(R.id.edit_warehouse_region).text =
                        if (address.contains("null")) "请选择" else address
                address = if (address.contains("null")) "" else address

                addressBean.region = address
                // The first column's text goes into city and the second's into district.
                addressBean.city = pickerData.firstText
                addressBean.district = pickerData.secondText

                pickerView.dismiss()
            }
        })
    }

    private fun setStatusColor(color: Int) {
        // Below API 21 this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }
}
