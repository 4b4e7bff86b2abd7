/*
 * Holds one bucket row for TakePictureAdapter. It carries the server image lists, measured values
 * that default to empty strings, and returned-item counts that default to 0. Its three picUrl
 * fields override the bucket_do_img_urls entries whenever they are non-empty.
 */
package com.lorvalin.oil.driver.bean;

import java.util.List;

public class TakePictureSure {

    public String bucket_type;
    public String bucket_code;//桶件编号
    //         上传图片
    public List<String> bucket_up_img_urls;
    //        回收的桶
    public List<String> bucket_do_img_urls;

    public String density = "";//密度
    public String volume = "";//  体积
    public String weight = "";//斤磅
    public String gross_weight = "";//毛重
    public int backTongCount = 0;
    public int backDongCount = 0;
    public int backGunCount = 0;
    public String picUrlOne;
    public String picUrlTow;
    public String picUrlThree;

}
