/*
 * Sticky event that EventBusManager.sendRefreshOrder posts, holding the given text in msg.
 */
package com.example.commonlib.manager.bean;

public class RefreshOrder {
    public RefreshOrder(String msg) {
        this.msg = msg;
    }

    public String msg;

}
