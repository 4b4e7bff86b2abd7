/*
 * Maps the client-mine response for the profile view: user name, numeric sex code and phone,
 * stored reserves with their unit, and the address.
 */
package com.lorvalin.oil.entrustoil.bean;

public class EntrustMe {

    public UserInfoBean user_info;
    public FarpReservesBean farp_reserves;
    public FarpAddrBean farp_addr;

    public static class UserInfoBean {

        public String user_name;
        public int sex;
        public String phone_num;
    }

    public static class FarpReservesBean {

        public String reserves;
        public String reserves_unit;
    }

    public static class FarpAddrBean {

        public String region;
        public String complete_address;
    }
}
