/*
 * One entry of SplitChargingResp's ver_order_list: stock id and code, total and surplus weight,
 * and split values.
 */
package com.lorvalin.warehouse.resp

data class SplitChargingInfo(
    val have_split_bucket: String,
    val have_split_ibc: String,
    val stock_code: String,
    val stock_id: Int,
    val surplus_weight: String,
    val total_weight: String
)
