package com.lorvalin.oil.customer.bean;

import java.util.List;

/**
 * Photos and measurements for one order item. gross_weight defaults to "".
 */
public class PicListBean {

    public List<String> pic_url;
    public String order_item_name;

    public String gross_weight = "";//类型 毛重
    public String volume;//毛重 体积
    public String weight;//汽油密度 体积
    public String density;//汽油密度  重量
}
