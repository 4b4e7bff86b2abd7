/*
 * Header block with a picture URL, notice text, today's price and a banner list.
 */
package com.lorvalin.oil.customer.bean;

import java.util.List;

public class MainHeadBean {

    public String picUrl;

    public String buy_notice;
    public String notice_title;
    public OilPriceTodayBean oil_price_today;
    public List<BannerBean> bannerList;
}
