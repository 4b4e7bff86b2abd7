package com.lorvalin.oil.customer.bean;

/**
 * One billing record. Every numeric value is held as a String, so parse it before doing any
 * arithmetic.
 */
public class BalanceInfo {
    public String amount;//充值金额
    public String bucket_type;//油品类型
    public String buy_nozzle;//进枪数
    public String buy_num;//购买油桶数量
    public String buy_time;//下单日期
    public String driver_name;//司机姓名
    public String operate_time;//核算日期
    public String owe_bucket_number;//欠桶数
    public String owe_nozzle_number;//欠枪数
    public String owe_ibc_number;//欠IBC数
    public String pay_time;//扣款账期
    public String pay_type;//扣款类型
    public String real_volume;//实际出油量
    public String real_weight;//实际出油毛重
    public String unit_price;//单价
}
