/*
 * Holds the relative endpoint paths of the server API as string constants, grouped by the role
 * segment that follows api/v1: user, clients, driver, storage, farp, dispatch and sale. No path
 * starts with a slash, so each one joins cleanly onto a base such as HttpConsManager.RELEASE_HEAD,
 * which ends in one. Only constants are defined here, with no methods or state.
 */
package com.example.commonlib.config;

public class HttpUrlCons {
    //登陆注册找回
    public static final String PWD_LOGIN = "api/v1/user/login.do";//帐号密码登陆
    /**
     * Login-stage paths sit under api/v1/user, and every other group below uses a role segment
     * instead.
     */
    public static final String LOGIN_GET_CODE = "api/v1/user/send_ver_code.do";//获取验证码
    public static final String REGISTER_LOGIN = "api/v1/user/register.do";//注册
    public static final String FIND_PWD_LOGIN = "api/v1/user/findpwd.do";//忘记密码找回密码

    //客户 首页 /我的
    public static final String QRY_CLIENT_HOME = "api/v1/clients/qry_client_home.do";//查询 client 首页
    /**
     * Client home and notice paths; the driver, storage and sale groups define their own notice
     * list and read-flag paths under their own segments rather than reusing these.
     */
    public static final String QRY_NOTICE_LIST = "api/v1/clients/qry_notice_list.do";//查询 client 公告列表
    public static final String SET_NOTICE_READED = "api/v1/clients/set_notice_readed.do";//置通知为已读


    public static final String QRY_CLIENT_ORDER = "api/v1/clients/qry_client_order.do";//查询客户运单
    public static final String CONFIRM_FARP_ORDER = "api/v1/clients/confirm_farp_order.do";//客户确认运单

    /**
     * Driver-side paths under api/v1/driver, named like their client counterparts but pointing at
     * the driver segment.
     */
    public static final String OPERATE_DRIVER_CAR_INFO = "api/v1/driver/operate_driver_car_info.do";//司机操作车辆信息
    public static final String QRY_PHOTO_CONFIRM = "api/v1/driver/qry_photo_confirm.do";//查询照片编辑确认
    public static final String SUB_PHOTO_CONFIRM = "api/v1/driver/sub_photo_confirm.do";//提交照片信息/操作

    public static final String QRY_DRIVER_HOME = "api/v1/driver/qry_driver_home.do";//查询 driver 首页
    public static final String DRIVER_QRY_NOTICE_LIST = "api/v1/driver/qry_notice_list.do";//查询 driver 公告列表
    public static final String DRIVER_SET_NOTICE_READED = "api/v1/driver/driver/set_notice_readed.do";//置通知为已读
    public static final String QRY_DRIVER_MINE = "api/v1/driver/qry_driver_mine.do";//司机查询个人数据

    /**
     * QRY_HAVE_DISPATH_WAYBILL here and QRY_HAVE_DISPATCH_WAYBILL further down differ by one
     * letter in the name but point at the storage and dispatch segments, so choose by the path,
     * not by the spelling.
     */
    public static final String QRY_DISPATCH_WAYBILL = "api/v1/storage/qry_dispatch_waybill.do";//查询派车待调度运单
    public static final String QRY_HAVE_DISPATH_WAYBILL = "api/v1/storage/qry_have_dispatch_waybill.do";//查询已调度运单
    public static final String QRY_STORAGE_ADDR = "api/v1/storage/qry_storage_addr.do";//查询仓储地址
    public static final String EDIT_STORAGE_ADDR = "api/v1/storage/edit_storage_addr.do";//仓储地址编辑


    /**
     * Bucket-return and signature paths live under the client segment, while the storage signing
     * steps further down use the storage segment.
     */
    public static final String RETURNED_BUCKET_INFO = "api/v1/clients/returned_bucket_info.do";//客户提交返桶运单/获取商品
    public static final String QRY_RETURNED_BUCKET_INFO = "api/v1/clients/qry_returned_bucket_info.do";//查询返桶运单信息/
    public static final String GET_VERIFY_PIC_URL = "api/v1/clients/get_verify_pic_url.do";//下载签章

    public static final String GET_VERIFY_PIC_LOAD_URL = "api/v1/clients/get_verify_pic_load_url.do";//上传客户签章


    public static final String DRIVER_RECOVERY_BUCKET = "api/v1/driver/recovery_bucket.do";//司机 操作回桶

    /**
     * Storage signing and split-charging come in pairs: each query path has a matching operate or
     * confirm path.
     */
    public static final String QRY_VERIFY_ORDER = "api/v1/storage/qry_verify_order.do";//查询签章信息
    public static final String QRY_SPLIT_CHARGING = "api/v1/storage/qry_split_charging.do";//查询分账信息

    public static final String OPERATE_VERIFY_ORDER = "api/v1/storage/operate_verify_order.do";//运单签章
    public static final String CONFIRM_SPLIT_CHARGING = "api/v1/storage/confirm_split_charging.do";//确认分帐


    /**
     * Cart paths come as add, query and submit; profile paths come as a query and edit pair.
     */
    public static final String ADD_TO_SHOPPING_CAR = "api/v1/clients/add_to_shopping_car.do";//客户充值/添加商品到购物车
    public static final String QRY_CLIENT_SHOPPING_CAR = "api/v1/clients/qry_client_shopping_car.do";//查询购购物车信息
    public static final String SUB_SHOPPING_CAR_INFO = "api/v1/clients/sub_shopping_car_info.do";//提交购物车信息
    public static final String QRY_USER_EDIT = "api/v1/clients/qry_user_edit.do";//查询 客户资料
    public static final String USER_EDIT = "api/v1/clients/user_edit.do";//编辑保存客户资料


    /**
     * The FARP prefix on FARPQRY_CLIENT_MINE and the two photo constants keeps their names apart
     * from client constants such as QRY_CLIENT_MINE.
     */
    public static final String QRY_FARP_ADDR_EDIT = "api/v1/farp/qry_farp_addr_edit.do";//查询维护fafp地址
    public static final String FARP_ADDR = "api/v1/farp/farp_addr.do";//farp 添加编辑维护地址
    public static final String QRY_FARP_HOME = "api/v1/farp/qry_farp_home.do";//查询farp 首页
    public static final String FARPQRY_CLIENT_MINE = "api/v1/farp/qry_client_mine.do";//查询 farp 首页我的

    public static final String FARPSUB_FARP_PHOTO_INFO = "api/v1/farp/sub_farp_photo_info.do";//提交history
    public static final String FARPQRY_FARP_PHOTO_INFO = "api/v1/farp/qry_farp_photo_info.do";//查询history

    /**
     * Names and paths differ here: QRY_GAS_ORDER and DISPATCH_GAS_ORDER point at qry_farp_order.do
     * and dispatch_farp_order.do.
     */
    public static final String QRY_GAS_ORDER = "api/v1/dispatch/qry_farp_order.do";//根据发起时间查询待调度气站运单订单
    public static final String DISPATCH_GAS_ORDER = "api/v1/dispatch/dispatch_farp_order.do";//调度到气站
    public static final String DISPATCH_TO_DRIVER = "api/v1/dispatch/dispatch_to_driver.do";//派车到司机
    /**
     * A prefix alone does not tell the segment: unprefixed QRY_DISPATCH_WAYBILL is a storage path,
     * while unprefixed SUB_MENTION_CODE and DISPATCH_TO_DRIVER are dispatch paths mirrored by
     * STORAGE_ ones.
     */
    public static final String DISPATCH_QRY_DISPATCH_WAYBILL = "api/v1/dispatch/qry_dispatch_waybill.do";//查询待调度运单
    public static final String QRY_DISPATCH_DRIVER = "api/v1/dispatch/qry_dispatch_driver.do";//查询可调度司机
    public static final String SUB_MENTION_CODE = "api/v1/dispatch/sub_mention_code.do";//提货码
    public static final String QRY_MENTION_DISPATCH_WAYBILL = "api/v1/dispatch/qry_mention_dispatch_waybill.do";//查询待提货运单
    public static final String QRY_HAVE_DISPATCH_WAYBILL = "api/v1/dispatch/qry_have_dispatch_waybill.do";//查询已调度运单
    public static final String DISPATCH_QRY_CLIENT_ORDER = "api/v1/dispatch/qry_client_order.do";//调度查询客户运单
    public static final String DISPATCH_QRY_DISPATCH_MINE = "api/v1/dispatch/qry_dispatch_mine.do";//查询 dispatch 我的
    public static final String QRY_DISPATCH_STOREKEEPER = "api/v1/dispatch/qry_dispatch_storekeeper.do";//查询可调度仓管

    public static final String SET_STORAGE_NOTICE_READED = "api/v1/storage/set_storage_notice_readed.do";//仓储置通知为已读
    public static final String QRY_STORAGE_NOTICE_LIST = "api/v1/storage/qry_storage_notice_list.do";//查询 storage 公告列表
    public static final String QRY_STORAGE_MINE = "api/v1/storage/qry_storage_mine.do";//查询 storage 我的
    public static final String STORAGE_SUB_MENTION_CODE = "api/v1/storage/sub_mention_code.do";//仓储提交提货码
    public static final String STORAGE_QRY_DISPATCH_DRIVER = "api/v1/storage/qry_dispatch_driver.do";//查询可调度司机
    public static final String STORAGE_QRY_MENTION_DISPATCH_WAYBILL = "api/v1/storage/qry_mention_dispatch_waybill.do";//查询待提货运单
    public static final String STORAGE_DISPATCH_TO_DRIVER = "api/v1/storage/dispatch_to_driver.do";//仓储派车到司机

    public static final String QRY_MY_PROPERTY_INFO = "api/v1/storage/qry_my_property_info.do";//查询商品维护
    public static final String SUB_STOCK_INFO = "api/v1/storage/sub_stock_info.do";//提交商品维护
    public static final String QRY_STOCK_INFO = "api/v1/storage/qry_stock_info.do";//查询商品库存
    public static final String QRY_CLIENT_PROPERTY_INFO = "api/v1/storage/qry_client_property_info.do";//查询商品信息
    public static final String BACK_PROPERTY_INFO = "api/v1/storage/back_property_info.do";//商品回库

    /**
     * SAVE_ADDR_EDIT maps to receipt_addr.do, the same read and save pattern as QRY_FARP_ADDR_EDIT
     * and FARP_ADDR.
     */
    public static final String QRY_RECHARGE_RECORD = "api/v1/clients/qry_recharge_record.do";//查询充值记录/账单列表
    public static final String QRY_ACCOUNT_INFO = "api/v1/clients/qry_account_info.do";//查询账户信息
    public static final String QRY_RECEIPT_ADDR_EDIT = "api/v1/clients/qry_receipt_addr_edit.do";//查询收货地址
    public static final String SAVE_ADDR_EDIT = "api/v1/clients/receipt_addr.do";//收货地址编辑保存


    /**
     * ORDER_OPERATE covers several order state changes through a single path.
     */
    public static final String QRY_FARP_LIST = "api/v1/clients/qry_farp_list.do";//查询附近的气站
    public static final String QRY_CLIENT_MINE = "api/v1/clients/qry_client_mine.do";//查询客户个人信息
    public static final String OPERATE_CAR_NUM = "api/v1/clients/operate_car_num.do";//操作车辆信息
    public static final String ORDER_OPERATE = "api/v1/clients/order_operate.do";//客户取消\暂停\恢复订单
    public static final String REPORT_UPLOAD_STATE = "api/v1/clients/report_upload_state.do";//上传证

    //销售
    public static final String SALER_VISIT_CLIENT = "api/v1/sale/visit_client.do";// 拜访
    /**
     * Every sale constant carries a SALER_ prefix while its path segment is sale.
     */
    public static final String SALER_QRY_CLIENT_LIST = "api/v1/sale/qry_client_list.do";//查询 sale 我的客户列表
    public static final String SALER_QRY_CLIENT_ORDER_LIST = "api/v1/sale/qry_client_order_list.do";//查询 sale 所有客户订单信息
    public static final String SALER_QRY_NOTICE_LIST = "api/v1/sale/qry_sale_notice_list.do";//查询 sale 公告列表
    public static final String SALER_SET_NOTICE_READ = "api/v1/sale/set_sale_notice_readed.do";//置通知为已读
    public static final String SALER_QRY_MINE = "api/v1/sale/qry_sale_mine.do";//查询 sale 我的
}
