/*
 * Pairs the sto_region_list strings with a list of StorageInfo entries in one response.
 */
package com.lorvalin.warehouse.resp

data class StorageAddrResp(
    val sto_region_list: List<String>,
    val storage_list: List<StorageInfo>
)
