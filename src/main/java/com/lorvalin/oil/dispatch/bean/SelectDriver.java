/*
 * Maps one driver entry from the storekeeper list that DispatchSelectDriverModel requests, with
 * the warehouse, the vehicle and the driver's waybills as WaybillNumBean items.
 */
package com.lorvalin.oil.dispatch.bean;

import java.util.List;

public class SelectDriver {

        public String storekeeper_name;
        public String warehouse_name;
        public int driver_id;
        public String driver_name;
        public String warehouse_address;
        public String car_num; //车牌号码
        public int storekeeper_id;
        public List<WaybillNumBean> waybill_num;
        public boolean isSelect; //判断司机是否选中,单选
}
