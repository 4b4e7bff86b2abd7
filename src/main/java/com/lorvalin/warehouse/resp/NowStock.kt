/*
 * Holds two stock counts, both kept as strings rather than numbers.
 */
package com.lorvalin.warehouse.resp

data class NowStock(
    val bucket_num: String,
    val ibc_num: String
)
