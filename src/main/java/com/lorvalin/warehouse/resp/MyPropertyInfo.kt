/*
 * Describes one storage entry: id, name, address and three *_num values kept as strings.
 */
package com.lorvalin.warehouse.resp

data class MyPropertyInfo(
    val bucket_num: String,
    val gun_num: String,
    val irc_num: String,
    val storage_address: String,
    val storage_id: Int,
    val storage_name: String
)
