/*
 * Defines the string keys for user, session and first-run values so that code writing and code
 * reading them share one spelling; ROLETYPE's value is roleId, not its own name.
 */
package com.example.commonlib.config;

public class PreferencesCons {

    //用户名
    public static final String USER_NAME = "userName";
    //用户电话
    public static final String USER_PHONE = "userPhone";
    //用户性别
    public static final String USER_SEX = "userSex";

    //角色类型
    public static final String ROLETYPE = "roleId";
    //是否有授权
    public static final String LICENSED = "licensed";
    /**
     * TOKEN, DEVICEID and USERID follow the plain pattern: each key string is the name in camel
     * case.
     */
    public static final String TOKEN = "token";
    public static final String DEVICEID = "deviceId";
    public static final String USERID = "userId";


    //设备IMEI
    public static final String IMEI = "imei";


    //完整角色名
    public static final String ROLE_NAME = "roleName";
    //该token过期时间
    public static final String EXP = "exp";
    //加密弹窗
    public static final String SECRETDIALOG = "secretdialog";


    //联系电话
    public static final String SERVICEPHONE = "servicePhone";


    //app首次安装
    public static final String FIRSTINTERAPP = "firstInterApp";
    //首次进入登陆
    public static final String FIRSTINTERLOGIN = "firstInterLogin";

}
