/*
 * Plain holder for a delivery address, with two long ids and text fields.
 */
package com.lorvalin.oil.customer.bean;

public class AddressBean {

    public String city;
    public String consignee;
    public String complete_address;
    public String district;
    public long id;
    public String phone_num;
    public long rec_addr_id;
    public String region;

}
