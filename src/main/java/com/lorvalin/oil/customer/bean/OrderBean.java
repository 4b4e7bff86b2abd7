/*
 * One order row for OrderListAdapter, where product_type decides which fields are shown. Car,
 * bucket and IBC orders use rec_complete_address and expect_amount. Refuel point orders use
 * farp_address and the first car_info entry. Gun orders use buy_num and commodity_unit.
 */
package com.lorvalin.oil.customer.bean;

import java.util.List;

public class OrderBean {
    public String warehouse_address;
    public String warehouse_name;
    public String contract_url;
    public String phone_num;
    public String consignee;
    public String tax_include_state_desc;
    public String order_state_desc;
    public String receipt_address;
    public int order_state;
    public String rec_complete_address;
    public String rec_region;
    public long order_id;
    public List<PicListBean> pic_list;
    public String farp_address;//加油点地址
    public List<String> car_info;

    public int buy_num;
    public String commodity_unit;//单位
    public String shopping_time;
    public String pic_url;
    public String expect_amount;
    public String distribution_state_desc;
    public String order_code;
    public String product_type;
    public String bucket_type;
}
