/*
 * Maps the "data" object of the mine-page response in DispatchMeModel: the user's name, sex and
 * phone, plus a service hotline.
 */
package com.lorvalin.oil.dispatch.bean;

public class DispatchMe {

        public UserInfoBean user_info;
        public String sales_service_hotline;

        public static class UserInfoBean {
            public String user_name;
            public int sex;
            public String phone_num;
        }
}
