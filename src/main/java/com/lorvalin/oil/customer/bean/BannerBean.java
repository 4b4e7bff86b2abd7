/*
 * One banner entry, kept in lists by MainDataJson and MainHeadBean.
 */
package com.lorvalin.oil.customer.bean;

public class BannerBean {
    public String bar_content;
    public String bar_pic_url;
    public String bar_title;
    public String cre_time;
    public String redirect_uri;
}
