package com.lorvalin.oil.customer.bean;

/**
 * Holds up to three image urls, with the measurement strings described in the comments beside each
 * field.
 */
public class LookImgChild {
    public String urlOne;
    public String urlTow;
    public String urlThree;

    public String gross_weight;//类型 毛重
    public String volume;//毛重 体积
    public String weight;//汽油密度 体积
    public String density;//汽油密度  重量
    public int gunNum;
}
