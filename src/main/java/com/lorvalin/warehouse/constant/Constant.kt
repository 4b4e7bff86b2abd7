/*
 * Shared constants: integer status codes for station management and string keys that name request
 * parameters for stock queries.
 */
package com.lorvalin.warehouse.constant

object Constant {
    //加油站管理
    const val TYPE_NORMAL = 1//正常
    const val TYPE_EMPTY = 0//空罐
    const val IDS = "ids"

    //管理后台获取库存信息接口参数
    const val PHONE = "phone"
    const val SOT_ID = "sot_id"
    const val STO_NAME = "sto_name"
    const val STO_REGION = "sto_region"
    const val SOT_ADDR = "sto_addr"
}
