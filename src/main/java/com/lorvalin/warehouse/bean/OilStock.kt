/*
 * Mutable holder for one stock-change record; consignee starts as null and the other fields start
 * as empty strings.
 */
package com.lorvalin.warehouse.bean

class OilStock {
    var consignee: String? = null
    var Action: String = ""
    var FarpId: String? = ""//加油站id
    var StorageOld: String? = ""//变动前库存 单位重量
    var StorageNew: String? = ""//变动后库存 单位重量
    var Remark: String? = ""
    var CreateTime: String? = ""
}
