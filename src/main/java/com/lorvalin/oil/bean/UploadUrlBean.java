/*
 * Holds an upload URL and the numeric id that goes with it.
 */
package com.lorvalin.oil.bean;

public class UploadUrlBean {
    public String upload_url;
    public long upload_id;
}
