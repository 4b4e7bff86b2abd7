/*
 * Holds product details; DriverMainListAdapter reads bucket_pic and bucket_type from it when it is
 * present.
 */
package com.lorvalin.oil.driver.bean;

public class ProductInfoBean {

    public int bucket_type_id;
    public String bucket_type;
    public String bucket_desc;
    public String unit_type;
    public String bucket_pic;
    public String unit_price;


}
