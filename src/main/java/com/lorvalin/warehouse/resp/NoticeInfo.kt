/*
 * Immutable holder for one notice: its text, image URLs, publish time and an integer read flag.
 */
package com.lorvalin.warehouse.resp

data class NoticeInfo(
    val content: String,
    val notice_id: Int,
    val pic_url: List<String>,
    val publish_time: String,
    val read_flag: Int,
    val title: String
)
