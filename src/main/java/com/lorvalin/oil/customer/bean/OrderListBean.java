/*
 * One order group with its purchase time, total and order rows.
 */
package com.lorvalin.oil.customer.bean;

import java.util.List;

public class OrderListBean {

    public String all_pay;

    public String buy_time;
    public List<OrderBean> shopping_car_list;
}
