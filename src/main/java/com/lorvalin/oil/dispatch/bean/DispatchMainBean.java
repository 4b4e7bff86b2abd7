/*
 * Holds one element of the "shopping_car_list" array parsed by DispatchMainModel; fastjson fills
 * the public fields by name, with the order details in DispatchMainOrder.
 */
package com.lorvalin.oil.dispatch.bean;

public class DispatchMainBean {

        public int arrears;
        public int boosCheckState;
        public BossVerifyInfoBean boss_verify_info;
        public FinVerifyInfoBean fin_verify_info;
        public int financeCheckState;
        public boolean isDebt;
        public String order;
        public DispatchMainOrder order_info;
        public String order_time;
        public int storeCheckState;

        /**
         * Has the same three fields as FinVerifyInfoBean but is a separate type, so each maps its
         * own nested object.
         */
        public static class BossVerifyInfoBean {
            public String verify_time;
            public int verify_user_id;
            public int wh_verify_state;
        }

        public static class FinVerifyInfoBean {
            public String verify_time;
            public int verify_user_id;
            public int wh_verify_state;
        }
}
