package com.lorvalin.oil.customer.bean;

/**
 * Field names start with a capital letter, unlike the other beans. Keep them as they are so they
 * still match the incoming keys.
 */
public class WareHouseList {

    /**
     * Id : 1
     * WhAddress : 北京市
     * WhName : 北京仓
     */

    public int Id;
    public String WhAddress;
    public String WhName;
}
