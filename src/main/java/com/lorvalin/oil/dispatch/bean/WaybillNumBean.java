/*
 * Describes one waybill, used both inside SelectDriver.waybill_num and as
 * DispatchSelectOrder.waybill_info; its keys mix PascalCase and snake_case, following the field
 * names as written.
 */
package com.lorvalin.oil.dispatch.bean;

public class WaybillNumBean {

        public String wb_state_desc; //状态描述
        public int WbState; //运单状态
        public long WbOrderId;  //订单Id
        public String WbCode; //运单号码
        public int WbPicketUserId; //拣货员
        public int WbDriverUserId;//司机
        public String WbReceiverName;//收货客户
        public String WbPicketTime;//开始配货时间
        public String WbFinishTime; //配货完成时间
        public String WbEstimateTime; //预计耗时:分钟
        public String WbDispatchTime; //已派时间:分钟
        public long   Id;
        public int State;
        public String dispatche_time;
}
