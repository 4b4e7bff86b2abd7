/*
 * Maps one entry of the home order list: fastjson fills the car, delivery-address and order
 * objects from JSON keys with the same names.
 */
package com.lorvalin.oil.entrustoil.bean;

import java.util.List;

public class EntrustMainList {

    public FarpCarInfoBean farp_car_info;
    public ReqFarpAddrEditModelBean req_farp_addr_edit_model;
    public FarpOrderInfoBean farp_order_info;

    public static class FarpCarInfoBean {

        public int car_info_id;
        public String car_number;
        public String driver_name;
    }

    public static class ReqFarpAddrEditModelBean {

        public int rec_addr_id;
        public String region;
        public String complete_address;
        public String consignee;
        public String phone_num;
    }

    /**
     * Volumes and times stay as the server's strings, and the two photo URL lists are bound as
     * they arrive, so nothing here is converted or checked.
     */
    public static class FarpOrderInfoBean {

        public int order_id;
        public String order_code;
        public String farp_oil_volume;
        public String oil_volume_num;
        public String order_time;
        public String shopping_time;
        public int order_file_id;
        public String oil_pic_url;
        public List<String> oil_photo_up_pic_urls;
        public List<String> oil_photo_do_pic_urls;

    }
}
