package com.lorvalin.warehouse.resp

data class ClientPropertyResp(
        val client_property_info_list: List<ClientPropertyInfo>
)
