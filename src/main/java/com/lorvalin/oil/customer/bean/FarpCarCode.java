package com.lorvalin.oil.customer.bean;

/**
 * 加油点车牌号
 */
public class FarpCarCode {
    //车辆id
    public int car_info_id;
    //车牌号
    public String car_number;
    //司机姓名
    public String driver_name;
}
