package com.lorvalin.oil.customer.bean;

/**
 * 添加加油点
 */
public class SureOilPoint {
    // 小图
    public String url;
    // 商品名称
    public String name;
    // 车辆id
    public int car_info_id;
    // 购油点id
    public int farp_id;
    // 车牌号
    public String car_number;
    /**
     * Shown with a prefix label in SureOilPointAdapter.
     */
    public String addr;
}
