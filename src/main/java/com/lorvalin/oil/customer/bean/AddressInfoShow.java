/*
 * Groups user editing data: two lists of form field descriptors and one block of current values.
 * UserAccountEditBean and UserInfoEditBean have identical fields but are separate types, so their
 * lists cannot be swapped.
 */
package com.lorvalin.oil.customer.bean;

import java.util.ArrayList;
import java.util.List;

public class AddressInfoShow {

    public List<UserAccountEditBean> user_account_edit;

    public UserEditValueBean user_edit_value;

    public List<UserInfoEditBean> user_info_edit;

    public static class UserAccountEditBean {
        public boolean edit_enable;
        public String edit_text_value;
        public String edit_type;
        public String form_name;
        public String label;
        /**
         * Typed as Object, so option data of any shape is accepted and must be cast before use.
         */
        public Object option_values;
    }

    public static class UserInfoEditBean {
        public boolean edit_enable;
        public String edit_text_value;
        public String edit_type;
        public String form_name;
        public String label;
        public Object option_values;
    }

    public static class UserEditValueBean {
        public String account;
        public int account_type;
        public String sub_account_1;
        public String sub_account_2;
        /**
         * Declared as ArrayList rather than List, so only that type fits.
         */
        public ArrayList<SubAccountBean> sub_account_list;
        public String sub_account_phone;
        public String user_name;
        public int user_sex;
    }

    public static class SubAccountBean {

        /**
         * The amount is held as text, with no numeric parsing here.
         */
        public String money;
        public String phone_num;
        public String user_account_id;
        public String user_account_pid;
        public String user_name;

    }
}
