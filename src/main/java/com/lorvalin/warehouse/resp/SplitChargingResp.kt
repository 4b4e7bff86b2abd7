package com.lorvalin.warehouse.resp

/**
 * 拆桶、IBC充装数据
 */
data class SplitChargingResp(
    val now_stock: NowStock,
    val ver_order_list: List<SplitChargingInfo>
)
