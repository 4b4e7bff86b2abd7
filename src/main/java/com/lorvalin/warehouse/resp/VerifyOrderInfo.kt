package com.lorvalin.warehouse.resp

/**
 * Holds one order awaiting verification. Bucket and ton totals arrive as Strings, so parse them
 * before doing any arithmetic.
 */
data class VerifyOrderInfo(
    val buy_user:BuyUserInfo,//买家数据
    val order_bucket_num:String,//桶总数
    val order_ibc_num:String,//吨总数
    val order_id:Int,//订单id
    val order_time:String,//下单时间
    val will_surplus_bucket_num:String,//待配送桶数
    val will_surplus_ibc_num:String//待配送吨数
)
