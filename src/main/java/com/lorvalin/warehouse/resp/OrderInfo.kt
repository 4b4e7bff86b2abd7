/*
 * Immutable record of one order, holding state codes with matching descriptions, buyer and contact
 * details, warehouse and delivery addresses, and attached images.
 */
package com.lorvalin.warehouse.resp

/**
 * pic_list holds OrderItemInfo entries while pic_url is a single string, and expect_amount is text
 * rather than a number, so callers must parse it themselves.
 */
data class OrderInfo(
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
    val pic_list: List<OrderItemInfo>,
    val phone_num: String,
    val warehouse_address: String,
    val car_info: List<String>,
    val pic_url: String,
    val distribution_state_desc: String,
    val rec_complete_address: String,
    val order_code: String,
    val expect_amount: String,
    val consignee: String
)
