/*
 * One notice with title, content, publish time and pictures. isOpen defaults to false.
 */
package com.lorvalin.oil.customer.bean;

import java.util.List;

public class NewsNoticeBean {

    public long notice_id;
    public int read_flag;
    public String content;
    public String title;
    public String publish_time;
    public List<String> pic_url;
    public boolean isOpen;

}
