/*
 * Holds the driver profile that DriverMeModel parses from the response's data field: nested car
 * and user records, an unread notice count and a hotline string.
 */
package com.lorvalin.oil.driver.bean;

public class DriverMine {

    public CarInfoBean car_info;
    public UserInfoBean user_info;
    public int notice_un_read_num;
    public String sales_service_hotline;

    public static class CarInfoBean {

        public int car_info_id;
        public String driver_name;
        public String car_number;

    }

    public static class UserInfoBean {

        public String user_name;
        public int sex;
        public String phone_num;

    }
}
