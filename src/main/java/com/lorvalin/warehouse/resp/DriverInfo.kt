/*
 * Flat record of ids, state, name, phone, password and integer sex and phone-type codes.
 */
package com.lorvalin.warehouse.resp

data class DriverInfo(
    val Id: Int,
    val State: Int,
    val UiName: String,
    val UiPhone: String,
    val UiPhoneType: Int,
    val UiPwd: String,
    val UiSex: Int,
    val UiUserAccountId: Int
)
