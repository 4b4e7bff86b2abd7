/*
 * Holds one order row of a client order list, filled by fastjson from the reply.
 */
package com.lorvalin.oil.saler.bean;

public class SalerOrderBean {

    public String operate_time;
    public String bonus;
    public String client_name;
    public String order_state_desc;
    public String order_cancel_reason;
    public String agreement_url;
}
