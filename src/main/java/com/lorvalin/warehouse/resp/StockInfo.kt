package com.lorvalin.warehouse.resp

/**
 * 单个库存
 */
data class StockInfo(
    val code: String,
    val oil_type: String,
    val product_phase: String,
    val stock_code: String,
    val stock_density: String,
    val stock_time: String,
    val stock_weight: String
)
