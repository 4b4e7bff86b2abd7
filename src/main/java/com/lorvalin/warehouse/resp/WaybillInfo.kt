package com.lorvalin.warehouse.resp

/**
 * Holds one waybill. WbState and State are separate status codes, and wb_state_desc is the text
 * for WbState. Id is the waybill's own id, distinct from WbOrderId.
 */
data class WaybillInfo(
    val WbEstimateTime:String,//预计时间
    val WbPicketUserId:Int,//拣货员user_id
    val WbReceiverName:String,//收货人名字
    val WbState:Int,//运输单状态
    val WbPicketTime:String,//拣货时间
    val WbFinishTime:String,//完成时间
    val WbStorekeeperUserId:Int,//保管员user_id
    val State:Int,//状态
    val WbDispatchTime:String,//调度时间
    val wb_state_desc:String,//运输单状态描述
    val MentionCode:String,//提货码
    val WbCode:String,//运输单号
    val WbDriverUserId:Int,//司机user_id
    val Id:Int,//id
    val WbOrderId:Int//订单id
)
