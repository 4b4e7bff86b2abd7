/*
 * A car option for a picker, with a selection flag that defaults to false.
 */
package com.lorvalin.oil.customer.bean;

public class MainSelectCarCode {
    //车辆id
    public int car_info_id;
    //车牌号
    public String car_number;
    //司机姓名
    public String driver_name;
    //是否选中
    public boolean isSelect;
}
