/*
 * Immutable value holder for one order's details: scalar fields, a nested list of
 * GasOrderDetailItem records and a list of strings, with no logic.
 */
package com.lorvalin.oil.dispatch.bean

/**
 * Every property is non-null, so whatever builds it must supply each value; generated equals and
 * copy cover all of them.
 */
data class GasOrderDetail (
    val order_state: Int,
    val rec_region: String,
    val farp_manager_name: String,
    val shopping_time: String,
    val warehouse_name: String,
    val farp_phone: String,
    val product_type: String,
    val tax_include_state_desc: String,
    val order_id: Int,
    val buy_num: Int,
    val farp_address: String,
    val bucket_type: String,
    val order_state_desc: String,
    val pic_list: List<GasOrderDetailItem>,
    val phone_num: String,
    val commodity_unit: String,
    val warehouse_address: String,
    val car_info: List<String>,
    val pic_url: String,
    val distribution_state_desc: String,
    val rec_complete_address: String,
    val order_code: String,
    val expect_amount: String,
    val consignee: String
)
