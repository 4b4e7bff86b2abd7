/*
 * Holds a waybill's order, consignee and product details, together with its list of
 * TakePictureSure bucket rows and a nozzle count. The nozzle order id is a long, like order_id in
 * CommitTakePictureInfo, while waybill_id is an int.
 */
package com.lorvalin.oil.driver.bean;

import java.util.List;

public class TakePictureSureInfo {

    public String way_bill_code;
    public String way_bill_time;
    public int waybill_id;
    public long nozzle_order_id;
    public String order_time;
    public String rec_region;
    public String rec_complete_address;
    public String consignee;
    public String phone_num;
    public int order_buy_num;
    public String commodity_name;
    public String commodity_unit;
    public String product_type;//订单类型

    public List<TakePictureSure> bucket_info_list;
    public int nozzle_num;
    public String bucket_pic_url;
    public ProductInfoBean product_info;


}
