/*
 * Maps the photo-info response: the delivery address plus a list of file records, each tying an
 * order id and file id to photo URL lists, a volume string and a car record.
 */
package com.lorvalin.oil.entrustoil.bean;

import java.util.List;

public class EntrustTakePicture {

    public ReqFarpAddrEditModelBean farp_info;
    public List<FarpFile> farp_file;

    /**
     * Its farp_car_info field uses the top-level FarpCarInfoBean, since no nested car type is
     * declared in this class.
     */
    public static class FarpFile {
        public List<String> oil_photo_up_pic_urls;
        public List<String> oil_photo_do_pic_urls;
        public String oil_volume_num;
        public FarpCarInfoBean farp_car_info;
        public String picUrlOne;
        public String picUrlTow;

        public int order_id;
        public int order_file_id;

    }

    public static class ReqFarpAddrEditModelBean {

        public int rec_addr_id;
        public String region;
        public String complete_address;
        public String consignee;
        public String phone_num;
    }
}
