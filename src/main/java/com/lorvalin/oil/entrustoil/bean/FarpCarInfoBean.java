/*
 * Car id, car number and driver name; EntrustTakePicture.FarpFile uses this top-level type.
 */
package com.lorvalin.oil.entrustoil.bean;

public class FarpCarInfoBean {

    public int car_info_id;
    public String car_number;
    public String driver_name;
}
