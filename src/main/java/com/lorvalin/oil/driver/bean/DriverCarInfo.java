/*
 * Plain holder for a car record's id, driver name and plate number.
 */
package com.lorvalin.oil.driver.bean;

public class DriverCarInfo {

    public long car_info_id;

    public String driver_name;

    public String car_number;//车牌号

}
