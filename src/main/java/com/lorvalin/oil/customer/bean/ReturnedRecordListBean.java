/*
 * One bucket return record: a count and its time as text.
 */
package com.lorvalin.oil.customer.bean;

public class ReturnedRecordListBean {
    public int returned_num;//已还桶数
    public String returned_time;//已还时间
}
