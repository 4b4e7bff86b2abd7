/*
 * Holds one order item's name, picture URLs, and density, volume and weight, all kept as strings.
 */
package com.lorvalin.warehouse.resp

data class OrderItemInfo(
    val density: String,
    val order_item_name: String,
    val pic_url: List<String>,
    val volume: String,
    val weight: String
)
