/*
 * Maps the address-edit response: the current receiving address with its consignee and phone, plus
 * the region names offered for selection.
 */
package com.lorvalin.oil.entrustoil.bean;

import java.util.List;

public class EutrstAddr {

    public FrapAddrEditValueBean frap_addr_edit_value;
    public List<String> rec_region_list;

    public static class FrapAddrEditValueBean {

        public int rec_addr_id;
        public String region;
        public String complete_address;
        public String consignee;
        public String phone_num;
    }
}
