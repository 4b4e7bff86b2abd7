package com.lorvalin.oil.customer.bean;

/**
 * 加油点地址
 */
public class FarpOilPointAddr {
    //加油id
    public int farp_id;
    //加油点名称
    public String farp_name;
    //加油点地址
    public String farp_address;
    //加油点链接
    public String farp_pic;
}
