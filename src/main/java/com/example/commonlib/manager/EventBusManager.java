/*
 * Broadcasts signals to refresh or clear the cart, order lists, dispatch records and the Saler
 * list through the default EventBus, each as a sticky event of its own type carrying the text
 * "refresh".
 */
package com.example.commonlib.manager;

import com.example.commonlib.manager.bean.RefreshCar;
import com.example.commonlib.manager.bean.RefreshClear;
import com.example.commonlib.manager.bean.RefreshDispatch;
import com.example.commonlib.manager.bean.RefreshHistoryOrder;
import com.example.commonlib.manager.bean.RefreshOrder;
import com.example.commonlib.manager.bean.RefreshSaler;

import org.greenrobot.eventbus.EventBus;

public class EventBusManager {

    //更新购物车
    public static void sendRefreshCar(){
        // Sticky posting keeps the latest event of each type on the bus, so a subscriber that
        // registers later still receives it until the event is removed.
        EventBus.getDefault().postSticky(new RefreshCar("refresh"));
    }

    //清空购物车
    public static void sendClearCar(){
        EventBus.getDefault().postSticky(new RefreshClear("refresh"));
    }

    //更新订单列表
    public static void sendRefreshOrder(){
        EventBus.getDefault().postSticky(new RefreshOrder("refresh"));
    }

    //更新历史单
    public static void sendRefreshHistoryOrder(){
        EventBus.getDefault().postSticky(new RefreshHistoryOrder("refresh"));
    }

    //更新派车记录
    public static void sendRefreshDispatch(){
        EventBus.getDefault().postSticky(new RefreshDispatch("refresh"));
    }

    //更新业务员
    public static void sendRefreshSaler(){
        EventBus.getDefault().postSticky(new RefreshSaler("refresh"));
    }

}
