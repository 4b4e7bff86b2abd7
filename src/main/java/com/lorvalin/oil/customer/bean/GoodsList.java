/*
 * A product or cart line used by the home product lists, the cart and MainItem.
 * SureOrderListAdapter reads pic_url, buy_num, unit_type, bucket_type and unit_price from it. All
 * prices are strings, so no arithmetic happens here.
 */
package com.lorvalin.oil.customer.bean;

public class GoodsList {

    public int buyType = 0;//购买是可用的状态
    /**
     * Starts true, unlike the other flags, which default to false or 0.
     */
    public boolean isChooseCon =true;
    public String bucket_desc;
    public String bucket_pic;
    public long bucket_type_id;

    public int buy_num;
    public int addCarNum;
    public String name;
    public String price;
    public String tax_exclude_price;
    public String tax_include_price;
    public String product_type_name;
    public String shopping_id;
    public String shopping_time;
    public String chooseTextOne;
    public String chooseTextTow;
    public boolean selectItem;
    public String url;
    public String pic_url;
    public String expect_amount;
    public String receipt_address;
    public String unit_price;
    public String bucket_type;
    public String unit_type;
    public int distribution_state=0;//0.物流配送 1.自提
    public String distribution_fee;
    public int tax_include_state =0;//是否含税 1是   0否
    public long shopping_car_id;
}
