package com.lorvalin.warehouse.bean

/**
 * Warehouse address picked in EditWarehouseActivity: region text, or city and district.
 */
class AddressBean {
    /**
     * Each field stays null until set; readers must cope with any one missing.
     */
    var region: String? = null
    var city: String? = null
    var district: String? = null
}
