package com.lorvalin.warehouse.resp

data class DispatchWaybillInfo(
        val driver_info: DriverInfo,
        val order_info: OrderInfo,
        val unit_price: String,
        val waybill_desc: String,
        val waybill_info: WaybillInfo?,
        var isChecked:Boolean = false
)
