/*
 * Pairs the current stock information with a list of verify-order entries.
 */
package com.lorvalin.warehouse.resp

data class VerifyOrderResp(
    val now_stock:NowStock,//库存信息
    val ver_order_list:List<VerifyOrderInfo>//订单列表
)
