package com.lorvalin.oil.customer.bean;

/**
 * 选择加油点
 */
public class SelectOilPoint {
    //加油id
    public int farp_id;
    //加油点名称
    public String farp_name;
    //加油点地址
    public String farp_address;
    //加油点链接
    public String farp_pic;
    //是否选中
    public boolean isSelect;
}
