/*
 * Describes one selectable waybill row, built through fastjson by DispatchSelectModel from
 * "dispatch_waybill_model" and by StartDispatchModel from "warehouse_model_list". Each row joins
 * the chosen driver, the order details and the waybill, and carries selection and save flags
 * alongside the server fields.
 */
package com.lorvalin.oil.dispatch.bean;

import java.util.List;

public class DispatchSelectOrder  {

        public boolean isSelect;//判断是否选中
        public DriverInfoBean driver_info;//选择的司机
        public OrderInfoBean order_info;//订单信息
        public WaybillNumBean waybill_info;//运单信息
        public String unit_price;
        public String wb_state_desc;
        public String selfTakeOrderCode; //司机订单
        /**
         * The initializer runs on construction, so a response without this key leaves the flag
         * true rather than false.
         */
        public boolean isSave = true;//高泡图片是否保存

        public static class DriverInfoBean {
            public long Id;
            public String UiName;
            public int UiSex;
            public String UiPhone;
            public int State;
            public int UiPhoneType;
            public String UiPwd;
            public int UiUserAccountId;
        }

        public static class OrderInfoBean {
            public String bucket_type;
            public String rec_region;
            public String rec_complete_address;
            public String shopping_time;
            public String pic_url;
            public String warehouse_address;
            public String order_code;
            public String warehouse_name;
            public int order_id;
            public int order_state;
            public String phone_num;
            public String consignee;
            public String wb_state_desc;
            public int buy_num;
            public String commodity_unit;
            public String expect_amount;
            /**
             * Uses its own nested PicListBean, separate from DispatchMainOrder's although the
             * fields match, so a change to one does not reach the other.
             */
            public List<PicListBean> pic_list;

            public static class PicListBean {
                public String order_item_name;
                public String density;
                public String weight;
                public String volume;
                public List<String> pic_url;
            }
        }
}
