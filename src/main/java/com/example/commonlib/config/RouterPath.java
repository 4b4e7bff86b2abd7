/*
 * Route path strings in /group/name form for screens across modules; BaseSubscriber sends the user
 * to LoginActivity's path when a response code is expired.
 */
package com.example.commonlib.config;

public class RouterPath {
    //module_app
    public static final String SplashActivity = "/app/splash";//启动页
    public static final String MainActivity = "/app/main";//首页
    public static final String LoginActivity = "/app/login";//登陆页
    public static final String RegisterActivity = "/app/register";//注册
    public static final String ResetPasswordActivity = "/app/resetpassword";//重置密码


    //module_warehouse
    public static final String WarehouseMainActivity = "/module_warehouse/main";//仓布主页
    //module_sale
    public static final String DeliveryAddressActivity = "/module_sale/deliveryaddressactivity";//收货地址维护界面


}
