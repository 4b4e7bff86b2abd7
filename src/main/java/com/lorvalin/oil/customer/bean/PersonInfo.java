/*
 * Profile screen data: basic user details, upload and verification pictures, address, balance,
 * unread notice count and hotline. sales_service_hotline starts as an empty string, while the
 * other strings start null.
 */
package com.lorvalin.oil.customer.bean;

import java.util.List;

public class PersonInfo {
    public UserInfo user_info;
    public boolean user_file_upload;
    public List<String> verify_pic_url;
    public String newsNum;
    public int notice_un_read_num;
    public AddressBean receipt_addr;
    public String balance;

    public String servicePhone;

    public String sales_service_hotline = "";//客服电话
    public int not_returned_bucket_num;


    public static class UserInfo {

        public String user_name;
        public int sex;
        public String phone_num;
    }
}
