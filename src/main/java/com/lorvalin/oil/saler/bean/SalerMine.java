/*
 * Carries the saler's own profile page data, with a nested user record, parsed by fastjson from
 * one JSON object.
 */
package com.lorvalin.oil.saler.bean;

public class SalerMine {
    public String invite_code;
    public int notice_un_read_num;
    public String sales_service_hotline;
    public UserInfoBean user_info;

    public static class UserInfoBean {
        public String phone_num;
        public int sex;
        public String user_name;
    }
}
