package com.lorvalin.warehouse.resp

/**
 * 库存
 */
data class StockResp(
    val oil_price: String,
    val stock_info_list: List<StockInfo>,
    val stock_volume_total: String,
    val stock_weight_total: String
)
