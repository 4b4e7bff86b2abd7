/*
 * Balances are held as text, alongside the per-bill cost rows.
 */
package com.lorvalin.oil.customer.bean;

import java.util.List;

public class BalanceJsonData {
    public String account_balance;//当前账户余额
    public String fuel_card_balance;//油卡余额
    public List<BalanceInfo> bill_list;//单据成本信息
}
