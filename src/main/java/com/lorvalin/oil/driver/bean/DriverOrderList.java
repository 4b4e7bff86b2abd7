/*
 * Holds one order row parsed by DriverMainModel and shown by DriverMainListAdapter. The adapter
 * reads product_info, bucket_num and order_time on page 0, and the commodity fields, order_buy_num
 * and way_bill_time on other pages.
 */
package com.lorvalin.oil.driver.bean;

public class DriverOrderList {

    public String phone_num;
    public String bucket_pic;
    public String bucket_type;
    public String order_time;
    public String rec_region;
    public String rec_complete_address;
    public int buy_num;
    public String consignee;
    public ProductInfoBean product_info;
    public String bucket_pic_url;
    public String way_bill_code;
    public String way_bill_time;
    public String waybill_state_desc;
    public int order_buy_num;
    public String commodity_name;
    public int waybill_id;
    public int bucket_num;  //储运一桶送货数量
    public String commodity_unit;

}
