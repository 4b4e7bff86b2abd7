package com.lorvalin.oil.dispatch.bean

/**
 * 加油订单列表bean
 */
data class GasOrderBean(val order_info: List<GasOrderDetail>)
