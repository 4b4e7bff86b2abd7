/*
 * Carries the order details nested under "order_info" in each DispatchMainBean, including a list
 * of per-item picture groups; fastjson sets each public field from the key of the same name.
 */
package com.lorvalin.oil.dispatch.bean;

import java.util.List;

public class DispatchMainOrder {

        public String consignee; //收货人
        public String bucket_type; //桶型
        public String phone_num;
        public String rec_region;//收货地址
        public String rec_complete_address;//收货详细地址
        public String commodity_unit;//单位
        public int buy_num;//购买数量
        public String pic_url;
        public String order_code;
        public String warehouse_address;
        public String warehouse_name;
        public int order_id;
        public String expect_amount;
        public int order_state;
        public String shopping_time;
        public String order_time;
        public String farp_address;
        public String order;
        /**
         * Stays null when the response has no "pic_list" key, so readers must check it before
         * iterating.
         */
        public List<PicListBean> pic_list;

        public static class PicListBean {
            public String order_item_name;
            public String density;
            public String weight;
            public String volume;
            /**
             * Holds several picture addresses per item, unlike the single pic_url string on the
             * order itself.
             */
            public List<String> pic_url;
        }
}
