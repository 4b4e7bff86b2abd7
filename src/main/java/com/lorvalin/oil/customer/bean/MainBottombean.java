/*
 * Both texts start as empty strings rather than null.
 */
package com.lorvalin.oil.customer.bean;

public class MainBottombean {
    public String name = "";
    public String idea = "";
}
