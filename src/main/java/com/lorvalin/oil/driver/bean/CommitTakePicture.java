package com.lorvalin.oil.driver.bean;

/**
 * Holds one bucket's code, measured values and three returned-item counts, with the counts kept as
 * strings, unlike in TakePictureSure.
 */
public class CommitTakePicture {
    public String bucket_code;//桶件编号
    public String density;//密度
    public String volume;//  体积
    public String weight;//斤磅
    public String gross_weight;//毛重

    public String backTongCount;
    public String backDongCount;
    public String backGunCount;

}
