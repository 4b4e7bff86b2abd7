/*
 * One role of a user: its id, name and state value.
 */
package com.lorvalin.oil.bean.login;

public class UserRoleBean {

    public long Id;
    public String UrRoleName;
    public int State;
}
