/*
 * Home screen payload holding notices, two price quotes of one type, banners, product and car
 * product lists, and refuel point data.
 */
package com.lorvalin.oil.customer.bean;

import java.util.List;

public class MainDataJson {

    public String buy_notice;
    public String notice_title;
    public OilPriceTodayBean oil_price_today;
    public OilPriceTodayBean oil_price_car_whole_sale;
    public List<BannerBean> tool_bar_list;
    public List<GoodsList> product_list;
    public List<GoodsList> car_product_list;

    public FarpProduct farp_product;
}
