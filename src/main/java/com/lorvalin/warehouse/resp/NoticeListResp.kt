/*
 * Wraps a list of NoticeInfo entries and carries no other fields.
 */
package com.lorvalin.warehouse.resp

data class NoticeListResp(
    val notice_list: List<NoticeInfo>
)
