package com.lorvalin.warehouse.bean

/**
 * Reply of qry_stock_info.do as WarehouseStockActivity reads it: the stock change log.
 */
data class OilStockList(val warehouse_log_list: List<OilStock>)
