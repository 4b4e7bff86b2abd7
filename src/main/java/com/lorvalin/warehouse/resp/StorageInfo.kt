package com.lorvalin.warehouse.resp

/**
 * Holds one warehouse record. The id property is spelled sot_id, not sto_id like its siblings.
 */
data class StorageInfo(
    val sot_id:Int,//仓库id
    val sto_addr:String,//仓库地址
    val sto_name:String,//仓库名称
    val sto_region: String//仓库区域
)
