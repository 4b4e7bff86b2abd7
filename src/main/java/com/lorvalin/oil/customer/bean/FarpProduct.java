package com.lorvalin.oil.customer.bean;

import java.util.List;

/**
 * 加油点
 */
public class FarpProduct {
    //价格
    public String farp_oil_price;
    //吨
    public String farp_oil_volume;
    //加油点地址
    public List<FarpOilPointAddr> farp_addr_list;
    //车牌號
    public List<FarpCarCode> farp_car_list;
}
