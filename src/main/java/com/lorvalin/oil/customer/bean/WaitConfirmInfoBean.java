/*
 * A pending bucket recovery request. OilBucketSureAdapter reads only driver_name and recovery_num,
 * and the time stays as text.
 */
package com.lorvalin.oil.customer.bean;

public class WaitConfirmInfoBean {

    /**
     * confirm_info_id : 1
     * confirm_key : XXXXXXXXXX
     * driver_name : 1号司机
     * recovery_num : 10
     * recovery_time : 2018/08/10
     */
    public int confirm_info_id;
    public String confirm_key;
    public String driver_name;
    public int recovery_num;
    public String recovery_time;
}
