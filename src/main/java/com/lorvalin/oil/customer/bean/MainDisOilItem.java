package com.lorvalin.oil.customer.bean;

/**
 * 分月加油点
 */
public class MainDisOilItem {
    //价钱
    public String farp_oil_price;
    //吨
    public String farp_oil_volume;
    //加油点地址
    public FarpOilPointAddr farp_addr_list;
    //车牌號
    public FarpCarCode farp_car_list;
}
