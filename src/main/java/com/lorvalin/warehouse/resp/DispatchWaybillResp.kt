/*
 * Wraps a list of DispatchWaybillInfo entries in one property.
 */
package com.lorvalin.warehouse.resp

data class DispatchWaybillResp(
    val dispatch_waybill_model: List<DispatchWaybillInfo>
)
