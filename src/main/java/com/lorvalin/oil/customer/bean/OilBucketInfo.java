/*
 * Counts of unreturned items, with the returned records and the pending recovery confirmations
 * that OilBucketSureAdapter lists.
 */
package com.lorvalin.oil.customer.bean;

import java.util.List;

public class OilBucketInfo {
    public int no_returned_bucket_num;//未还桶数
    public int no_returned_nozzle_num;//未还枪数
    public int no_returned_ibc_num;//未还IBC数

    public List<ReturnedRecordListBean> returned_record_list;
    public List<WaitConfirmInfoBean> wait_confirm_info;

}
