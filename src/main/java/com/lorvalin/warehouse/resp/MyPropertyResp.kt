/*
 * Wraps a list of MyPropertyInfo entries under stock_info_list.
 */
package com.lorvalin.warehouse.resp

data class MyPropertyResp(
    val stock_info_list: List<MyPropertyInfo>
)
