/*
 * Groups an order id and a nozzle count with a list of per-bucket CommitTakePicture entries.
 */
package com.lorvalin.oil.driver.bean;

import java.util.List;

public class CommitTakePictureInfo {

    public long order_id;//	订单编号
    public int nozzle_num;//	喷嘴个数
    public List<CommitTakePicture> sub_bucket_info_list;//	子货物


}
