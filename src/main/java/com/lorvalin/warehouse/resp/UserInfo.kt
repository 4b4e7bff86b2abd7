package com.lorvalin.warehouse.resp

/**
 * Holds one user's details. Sex is an Int code, not text.
 */
data class UserInfo(
    val phone_num:String,//电话号
    val sex:Int,//性别
    val user_name:String//名字
)
