package com.lorvalin.warehouse.resp

data class BuyUserInfo(
        val user_id: Int,
        val user_name: String //int 用户id, string 用户名称
)
