/*
 * Cart contents: the goods rows, warehouse choices, the agreement and the total as text.
 */
package com.lorvalin.oil.customer.bean;

import java.util.List;

public class CarBean {

    public String buy_agreement;
    public String total_amount;
    public List<GoodsList> shopping_car_list;
    public List<WareHouseList> warehouse_list;


}
