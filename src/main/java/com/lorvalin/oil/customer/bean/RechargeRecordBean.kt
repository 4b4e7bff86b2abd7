package com.lorvalin.oil.customer.bean

/**
 * All fields are strings as parsed from JSON; recharge_type is compared as "1" or "2".
 */
data class RechargeRecordBean(val recharge_money:String,	//充值金额
                               val recharge_time:String,	//充值时间
                               val recharge_type:String)	//充值方式 1加油卡充值， 2余额充值
