package com.lorvalin.warehouse.resp

data class ClientPropertyInfo(
        val bucket_num: String,
        val gun_num: String,
        val ibc_num: String
)
