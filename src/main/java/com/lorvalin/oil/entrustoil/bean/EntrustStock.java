/*
 * One log entry: old and new storage values, a remark and a time, all strings defaulting to empty.
 */
package com.lorvalin.oil.entrustoil.bean;

public class EntrustStock {

    public String Action= "";
    public String  FarpId= "";
    public String  StorageOld = "";
    public String  StorageNew= "";
    public String  Remark= "";
    public String  CreateTime= "";

}
