/*
 * Holds an unread notice count, a hotline string and a nullable UserInfo.
 */
package com.lorvalin.warehouse.resp

data class MineResp(
    val notice_un_read_num: Int,
    val sales_service_hotline: String,
    val user_info: UserInfo?
)
