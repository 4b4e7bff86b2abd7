/*
 * Holds one client row of the client list, filled by fastjson from matching JSON string fields.
 */
package com.lorvalin.oil.saler.bean;

public class SalerMainBean {

    public String client_id;
    public String client_name;
    public String client_regist_time;
    public String client_state_desc;
    public String recently_visit_time;
    public String client_lost_time;
    public String visit_state;
}
