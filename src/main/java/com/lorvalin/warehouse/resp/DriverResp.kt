/*
 * Joins car, driver, storekeeper and warehouse fields with a nullable WaybillInfo list; isChecked
 * is the only var, defaults to false and counts in equals.
 */
package com.lorvalin.warehouse.resp

data class DriverResp(
    val car_num: String,
    val driver_id: Int,
    val driver_name: String,
    val storekeeper_id: Int,
    val storekeeper_name: String,
    val warehouse_address: String,
    val warehouse_name: String,
    val waybill_num: List<WaybillInfo>?,
    var isChecked:Boolean = false
)
