/*
 * Data returned on login: access token, expiry value, user details, license flag and the user's
 * list of roles.
 */
package com.lorvalin.oil.bean.login;

import java.util.List;

public class LoginSuccessBean {
    public List<UserRoleBean> role_list;
    public long user_role_id;
    public String access_token;
    public String user_name;
    public String user_phone;
    public boolean licensed;
    public String user_sex;
    public int exp;

}
