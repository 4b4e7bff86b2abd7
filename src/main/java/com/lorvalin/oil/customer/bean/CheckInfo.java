/*
 * A verification picture list with an integer edit flag, each picture pairing a file id with its
 * URL.
 */
package com.lorvalin.oil.customer.bean;

import java.util.List;

public class CheckInfo {

    public int if_can_edit;
    public List<VerifyPicUrlsBean> verify_pic_urls;

    public static class VerifyPicUrlsBean {
        public int file_id;
        public String file_url;
    }
}
