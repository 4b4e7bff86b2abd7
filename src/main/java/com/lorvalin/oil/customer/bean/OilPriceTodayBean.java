/*
 * A price quote for one material, with price and update time held as text.
 */
package com.lorvalin.oil.customer.bean;

public class OilPriceTodayBean {

    public int material_id;
    public String material_name;
    public String oil_price;
    public String update_time;
}
