/*
 * One entry of GasOrderDetail.pic_list; all five properties are non-null.
 */
package com.lorvalin.oil.dispatch.bean

data class GasOrderDetailItem(
    val density: String,
    val order_item_name: String,
    val pic_url: List<String>,
    val expect_amount: String,
    val consignee: String
)
