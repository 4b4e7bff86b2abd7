// Part of the stand-in for the app's backend (api/v1/...), which can't be had.
// api/v1/clients/*: the customer's home, notices, cart, orders, address, account, money, containers,
// verification pictures and refuelling-point bookings (role 6 also reads the notice list here).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class ClientsApi {
    private static final String P = "api/v1/clients/";

    static void register(Api api) {
        api.auth(P + "qry_client_home.do", ClientsApi::home);
        api.auth(P + "qry_notice_list.do", r -> r.st.noticeList(r.user, 0, r.str("publish_time")));
        api.auth(P + "set_notice_readed.do", ClientsApi::setNoticeRead);
        api.auth(P + "qry_client_order.do", ClientsApi::orders);
        api.auth(P + "order_operate.do", ClientsApi::orderOperate);
        api.auth(P + "add_to_shopping_car.do", ClientsApi::addToCart);
        api.auth(P + "qry_client_shopping_car.do", ClientsApi::cart);
        api.auth(P + "sub_shopping_car_info.do", ClientsApi::submitCart);
        api.auth(P + "qry_receipt_addr_edit.do", ClientsApi::address);
        api.auth(P + "receipt_addr.do", ClientsApi::saveAddress);
        api.auth(P + "qry_client_mine.do", ClientsApi::mine);
        api.auth(P + "qry_user_edit.do", ClientsApi::userEdit);
        api.auth(P + "user_edit.do", ClientsApi::saveUserEdit);
        api.auth(P + "recharge_by_account_id.do", ClientsApi::rechargeSubAccount);
        api.auth(P + "qry_account_info.do", ClientsApi::accountInfo);
        api.auth(P + "qry_recharge_record.do", ClientsApi::rechargeRecords);
        api.auth(P + "qry_returned_bucket_info.do", ClientsApi::buckets);
        api.auth(P + "returned_bucket_info.do", ClientsApi::returnBuckets);
        api.auth(P + "get_verify_pic_load_url.do", ClientsApi::verifyPics);
        api.auth(P + "get_verify_pic_url.do", ClientsApi::mintUploads);
        api.auth(P + "report_upload_state.do", ClientsApi::uploadState);
        api.auth(P + "qry_farp_list.do", ClientsApi::farpList);
        api.auth(P + "operate_car_num.do", ClientsApi::operateCars);
        api.auth(P + "confirm_farp_order.do", ClientsApi::confirmFarpOrder);
    }

    // ---- shapes ----

    static JSONObject goods(JSONObject p, Req r) {
        JSONObject g = p.clone();
        g.put("bucket_pic", r.url(p.getString("bucket_pic")));
        return g;
    }

    static JSONObject farpRow(JSONObject f, Req r) {
        JSONObject o = new JSONObject(true);
        o.put("farp_id", f.getIntValue("farp_id"));
        o.put("farp_name", f.getString("farp_name"));
        o.put("farp_address", State.farpAddress(f));
        o.put("farp_pic", r.url(f.getString("farp_pic")));
        return o;
    }

    static JSONObject carRow(JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.put("car_info_id", c.getIntValue("car_info_id"));
        o.put("car_number", c.getString("car_number"));
        o.put("driver_name", c.getString("driver_name"));
        return o;
    }

    static JSONArray farps(Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject f : r.st.farps) a.add(farpRow(f, r));
        return a;
    }

    static JSONArray plates(Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject c : State.where(r.st.cars, "user_id", r.uid())) a.add(carRow(c));
        return a;
    }

    /** The customer's current address (PersonAddressBean.rec_addr_edit_value), or null. */
    static JSONObject currentAddress(Req r) {
        JSONObject a = State.find(r.st.addresses, "rec_addr_id", r.user.getLongValue("addr_id"));
        if (a == null || a.getLongValue("user_id") != r.uid()) return null;
        JSONObject o = a.clone();
        o.remove("user_id");
        return o;
    }

    static BigDecimal lineAmount(JSONObject p, int num, int distribution) {
        BigDecimal v = State.dec(p.get("unit_price")).multiply(BigDecimal.valueOf(num));
        return distribution == 0 ? v.add(State.dec(p.get("distribution_fee"))) : v;
    }

    private static JSONObject owned(List<JSONObject> rows, String key, long id, Req r, String msg) {
        JSONObject o = State.find(rows, key, id);
        if (o == null || o.getLongValue("user_id") != r.uid()) throw new ApiError(msg);
        return o;
    }

    // ---- C1-C3 home and notices ----

    static Object home(Req r) {
        JSONObject c = r.st.config;
        JSONObject d = new JSONObject(true);
        JSONArray bars = new JSONArray();
        for (Object b : c.getJSONArray("banners")) {
            JSONObject bar = ((JSONObject) b).clone();
            bar.put("bar_pic_url", r.url(bar.getString("bar_pic_url")));
            bars.add(bar);
        }
        d.put("tool_bar_list", bars);
        d.put("oil_price_today", c.getJSONObject("oil_price_today"));
        List<JSONObject> ns = Api.page(r.st.noticesFor(r.user, 0), "publish_time", "", 1);
        d.put("notice_title", ns.isEmpty() ? "" : ns.get(0).getString("title"));
        d.put("buy_notice", c.getString("buy_notice"));
        JSONArray products = new JSONArray(), carProducts = new JSONArray();
        for (JSONObject p : r.st.products)
            ("car".equals(p.getString("product_type_name")) ? carProducts : products).add(goods(p, r));
        d.put("product_list", products);
        d.put("car_product_list", carProducts);
        d.put("oil_price_car_whole_sale", c.getJSONObject("oil_price_car_whole_sale"));
        JSONObject farp = new JSONObject(true);
        farp.put("farp_oil_price", c.getString("farp_oil_price"));
        farp.put("farp_oil_volume", r.user.getString("farp_oil_volume"));
        farp.put("farp_addr_list", farps(r));
        farp.put("farp_car_list", plates(r));
        d.put("farp_product", farp);
        return d;
    }

    static Object setNoticeRead(Req r) {
        r.st.markRead(r.user, r.list("notice_ids"), r.has("notice_state") ? r.num("notice_state") : 1);
        return null;
    }

    // ---- C4-C8 orders and cart ----

    static Object orders(Req r) {
        int state = r.num("order_type") == 3 ? 3 : 1;
        List<JSONObject> mine = new ArrayList<>();
        BigDecimal all = BigDecimal.ZERO;
        for (JSONObject o : State.where(r.st.orders, "user_id", r.uid())) {
            JSONObject info = r.st.orderInfo(o, r);
            if (o.getIntValue("order_state") == state && State.matches(r.str("search_key"), info.get("order_code"),
                    info.get("bucket_type"), info.get("rec_complete_address"), info.get("farp_address"), info.get("car_info"))) {
                mine.add(info);
                all = all.add(State.dec(o.get("expect_amount")));
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("shopping_car_list", Api.page(mine, "shopping_time", r.str("order_time"), 10));
        d.put("all_pay", State.money(all));
        d.put("buy_time", "");
        return d;
    }

    static Object orderOperate(Req r) {
        JSONObject o = owned(r.st.orders, "order_id", r.id("order_id"), r, "订单不存在");
        if (o.getIntValue("order_state") != 1) throw new ApiError("订单已完成或已取消");
        JSONObject w = r.st.waybillOf(o);
        String t = r.st.now();
        if ("confirm".equals(r.str("operate_type"))) {
            o.put("order_state", 3);
            o.put("finish_time", t);
            o.put("contract_url", "contract/" + o.getLongValue("order_id"));
            if (w != null) {
                w.put("WbState", 4);
                w.put("WbFinishTime", t);
            }
            r.msg = "确认成功";
            return new JSONObject().fluentPut("contract_url", r.url(o.getString("contract_url")));
        }
        if (!"cancel".equals(r.str("operate_type"))) throw new ApiError("不支持的操作");
        o.put("order_state", 4);
        o.put("cancel_time", t);
        o.put("order_cancel_reason", "客户取消");
        if (w != null) w.put("WbState", 5);
        if (o.get("paid") != null)
            r.st.book(r.user, State.dec(o.get("paid")), "取消退款", o.getString("bucket_type"), o.getString("buy_num"), o);
        r.msg = "取消成功";
        return null;
    }

    static Object addToCart(Req r) {
        JSONObject p = State.get(r.st.products, "bucket_type_id", r.id("bucket_type_id"), "商品不存在");
        int num = r.num("buy_num");
        if (num < 1) throw new ApiError("请输入购买数量");
        int dist = r.has("distribution_state") ? r.num("distribution_state") : p.getIntValue("distribution_state");
        int tax = r.has("tax_include_state") ? r.num("tax_include_state") : p.getIntValue("tax_include_state");
        for (JSONObject row : State.where(r.st.cart, "user_id", r.uid()))
            if (row.getLongValue("bucket_type_id") == p.getLongValue("bucket_type_id")
                    && row.getIntValue("distribution_state") == dist && row.getIntValue("tax_include_state") == tax) {
                row.put("buy_num", row.getIntValue("buy_num") + num);
                r.msg = "加入购物车成功";
                return null;
            }
        JSONObject row = new JSONObject(true);
        row.put("shopping_car_id", r.st.id());
        row.put("user_id", r.uid());
        row.put("bucket_type_id", p.getLongValue("bucket_type_id"));
        row.put("buy_num", num);
        row.put("distribution_state", dist);
        row.put("tax_include_state", tax);
        r.st.cart.add(row);
        r.msg = "加入购物车成功";
        return null;
    }

    static Object cart(Req r) {
        JSONArray rows = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject c : State.where(r.st.cart, "user_id", r.uid())) {
            JSONObject p = State.find(r.st.products, "bucket_type_id", c.getLongValue("bucket_type_id"));
            BigDecimal amount = lineAmount(p, c.getIntValue("buy_num"), c.getIntValue("distribution_state"));
            total = total.add(amount);
            JSONObject o = new JSONObject(true);
            o.put("shopping_car_id", c.getLongValue("shopping_car_id"));
            o.put("bucket_type_id", p.getLongValue("bucket_type_id"));
            o.put("pic_url", r.url(p.getString("bucket_pic")));
            o.put("bucket_type", p.getString("bucket_type"));
            o.put("bucket_desc", p.getString("bucket_desc"));
            o.put("buy_num", c.getIntValue("buy_num"));
            o.put("unit_price", p.getString("unit_price"));
            o.put("unit_type", p.getString("unit_type"));
            o.put("expect_amount", State.money(amount));
            o.put("product_type_name", p.getString("product_type_name"));
            o.put("distribution_state", c.getIntValue("distribution_state"));
            o.put("tax_include_state", c.getIntValue("tax_include_state"));
            rows.add(o);
        }
        JSONArray whs = new JSONArray();
        for (JSONObject w : r.st.warehouses)
            whs.add(new JSONObject(true).fluentPut("Id", w.getIntValue("sot_id"))
                    .fluentPut("WhName", w.getString("sto_name")).fluentPut("WhAddress", w.getString("sto_addr")));
        JSONObject d = new JSONObject(true);
        d.put("shopping_car_list", rows);
        d.put("warehouse_list", whs);
        d.put("total_amount", State.money(total));
        d.put("buy_agreement", r.st.config.getString("buy_agreement"));
        return d;
    }

    /** sub_type "reset" deletes the rows, "submit" turns each into an order with a waybill and charges it. */
    static Object submitCart(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object id : r.list("sub_car_id_list")) {
            JSONObject row = owned(r.st.cart, "shopping_car_id", Long.parseLong(id.toString()), r, "购物车商品不存在");
            if (!rows.contains(row)) rows.add(row);
        }
        if (rows.isEmpty()) throw new ApiError("请选择商品");
        if ("reset".equals(r.str("sub_type"))) {
            r.st.cart.removeAll(rows);
            return null;
        }
        if (!"submit".equals(r.str("sub_type"))) throw new ApiError("不支持的操作");
        JSONObject addr = owned(r.st.addresses, "rec_addr_id", r.id("receipt_addr_id"), r, "请先设置收货地址");
        for (JSONObject c : rows) {
            JSONObject p = State.find(r.st.products, "bucket_type_id", c.getLongValue("bucket_type_id"));
            int num = c.getIntValue("buy_num"), dist = c.getIntValue("distribution_state");
            BigDecimal amount = lineAmount(p, num, dist);
            JSONObject o = r.st.newOrder(r.user, p.getString("product_type_name"));
            o.put("bucket_type_id", p.getLongValue("bucket_type_id"));
            o.put("bucket_type", p.getString("bucket_type"));
            o.put("buy_num", num);
            o.put("commodity_unit", p.getString("unit_type"));
            o.put("unit_price", p.getString("unit_price"));
            o.put("expect_amount", State.money(amount));
            o.put("paid", State.money(amount));
            o.put("pic_url", p.getString("bucket_pic"));
            o.put("distribution_state", dist);
            o.put("tax_include_state", c.getIntValue("tax_include_state"));
            o.put("consignee", addr.getString("consignee"));
            o.put("phone_num", addr.getString("phone_num"));
            o.put("rec_region", addr.getString("region"));
            o.put("rec_complete_address", addr.getString("complete_address"));
            r.st.newWaybill(o, dist == 1);
            r.st.book(r.user, amount.negate(), "余额扣款", p.getString("bucket_type"), String.valueOf(num), o);
        }
        r.st.cart.removeAll(rows);
        r.msg = "下单成功";
        return null;
    }

    // ---- C9-C10 address ----

    static Object address(Req r) {
        JSONObject d = new JSONObject(true);
        d.put("rec_addr_edit_value", currentAddress(r));
        d.put("rec_region_list", r.st.config.getJSONArray("rec_region_list"));
        return d;
    }

    static Object saveAddress(Req r) {
        JSONObject a;
        if (r.id("rec_addr_id") != 0) {
            a = owned(r.st.addresses, "rec_addr_id", r.id("rec_addr_id"), r, "地址不存在");
        } else {
            long id = r.st.id();
            a = new JSONObject(true).fluentPut("rec_addr_id", id).fluentPut("id", id).fluentPut("user_id", r.uid());
            r.st.addresses.add(a);
        }
        String[] region = r.str("region").trim().split("\\s+");
        a.put("consignee", r.str("consignee"));
        a.put("phone_num", r.str("phone_num"));
        a.put("region", r.str("region"));
        a.put("complete_address", r.str("complete_address"));
        a.put("city", region.length > 1 ? region[1] : region[0]);
        a.put("district", region.length > 2 ? region[2] : "");
        r.user.put("addr_id", a.getLongValue("rec_addr_id"));
        r.msg = "保存成功";
        return null;
    }

    // ---- C11-C16 profile, sub-accounts, money ----

    static JSONArray verifyUrls(Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject up : acceptedPics(r)) a.add(r.fileUrl(up.getString("key")));
        return a;
    }

    static Object mine(Req r) {
        JSONObject u = r.user;
        JSONObject d = new JSONObject(true);
        d.put("user_info", State.userInfo(u));
        d.put("balance", State.money(State.dec(u.get("balance"))));
        d.put("notice_un_read_num", r.st.unread(u));
        d.put("receipt_addr", currentAddress(r));
        JSONArray pics = verifyUrls(r);
        d.put("verify_pic_url", pics);
        d.put("user_file_upload", !pics.isEmpty());
        d.put("not_returned_bucket_num", u.getIntValue("no_returned_bucket_num"));
        d.put("sales_service_hotline", r.st.config.getString("sales_service_hotline"));
        return d;
    }

    static Object userEdit(Req r) {
        JSONObject u = r.user;
        JSONObject v = new JSONObject(true);
        v.put("account", u.getString("phone"));
        v.put("account_type", u.getIntValue("account_type"));
        v.put("user_name", u.getString("name"));
        v.put("user_sex", u.getIntValue("sex"));
        JSONArray subs = new JSONArray();
        for (JSONObject s : State.where(r.st.subAccounts, "user_account_pid", r.uid())) subs.add(s);
        v.put("sub_account_list", subs);
        return new JSONObject(true).fluentPut("user_edit_value", v);
    }

    /** With sub_account_phone: adds a sub-account; otherwise renames the caller (user_sex is ignored). */
    static Object saveUserEdit(Req r) {
        String phone = r.str("sub_account_phone").trim();
        if (!phone.isEmpty()) {
            for (JSONObject s : State.where(r.st.subAccounts, "user_account_pid", r.uid()))
                if (s.getString("phone_num").equals(phone)) throw new ApiError("该子账号已存在");
            JSONObject s = new JSONObject(true);
            s.put("user_account_id", r.st.id());
            s.put("user_account_pid", r.uid());
            s.put("phone_num", phone);
            s.put("money", "0.00");
            s.put("user_name", "");
            r.st.subAccounts.add(s);
        } else {
            if (r.str("user_name").trim().isEmpty()) throw new ApiError("请输入姓名");
            r.user.put("name", r.str("user_name").trim());
        }
        r.msg = "编辑成功";
        return null;
    }

    /** Moves money from the main balance to a sub-account. */
    static Object rechargeSubAccount(Req r) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.str("recharge_money").trim());
        } catch (NumberFormatException e) {
            throw new ApiError("请输入分配金额");
        }
        if (amount.signum() <= 0) throw new ApiError("请输入分配金额");
        JSONObject sub = null;
        for (JSONObject s : State.where(r.st.subAccounts, "user_account_pid", r.uid()))
            if (s.getString("phone_num").equals(r.str("recharge_phone"))) sub = s;
        if (sub == null) throw new ApiError("子账号不存在");
        if (amount.compareTo(State.dec(r.user.get("balance"))) > 0) throw new ApiError("余额不足");
        sub.put("money", State.money(State.dec(sub.get("money")).add(amount)));
        r.st.book(r.user, amount.negate(), "分配子账号", "子账号" + sub.getString("phone_num"), "", null);
        r.msg = "设置成功";
        return null;
    }

    static Object accountInfo(Req r) {
        JSONArray rows = new JSONArray();
        for (JSONObject b : Api.page(State.where(r.st.bills, "user_id", r.uid()), "pay_time", "", 0)) {
            JSONObject o = b.clone();
            o.remove("user_id");
            o.remove("order_id");
            JSONObject order = State.find(r.st.orders, "order_id", b.getLongValue("order_id"));
            JSONObject w = order == null ? null : r.st.waybillOf(order);
            JSONObject driver = w == null ? null : r.st.user(w.getLongValue("WbDriverUserId"));
            if (order != null) {
                JSONArray pics = order.getJSONArray("pic_list");
                o.putIfAbsent("real_volume", pics.isEmpty() ? "" : pics.getJSONObject(0).getString("volume"));
                o.putIfAbsent("unit_price", order.getString("unit_price"));
                o.putIfAbsent("buy_nozzle", order.getString("nozzle_num"));
            }
            if (driver != null) o.putIfAbsent("driver_name", driver.getString("name"));
            for (String k : new String[]{"real_volume", "unit_price", "buy_nozzle", "owe_nozzle_number", "driver_name",
                    "owe_ibc_number", "buy_time", "owe_bucket_number", "operate_time"})
                o.putIfAbsent(k, "");
            rows.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("account_balance", State.money(State.dec(r.user.get("balance"))));
        d.put("fuel_card_balance", State.money(State.dec(r.user.get("fuel_card_balance"))));
        d.put("bill_list", rows);
        return d;
    }

    static Object rechargeRecords(Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject x : Api.page(State.where(r.st.recharges, "user_id", r.uid()), "recharge_time", r.str("recharge_time"), 10))
            a.add(new JSONObject(true).fluentPut("recharge_money", x.getString("recharge_money"))
                    .fluentPut("recharge_time", x.getString("recharge_time")).fluentPut("recharge_type", x.getString("recharge_type")));
        return a;
    }

    // ---- C17-C18 containers ----

    static Object buckets(Req r) {
        List<JSONObject> done = new ArrayList<>();
        JSONArray pending = new JSONArray();
        for (JSONObject e : State.where(r.st.recoveries, "user_id", r.uid())) {
            if (e.getBooleanValue("returned")) done.add(e);
            else pending.add(new JSONObject(true).fluentPut("confirm_info_id", e.getIntValue("confirm_info_id"))
                    .fluentPut("confirm_key", e.getString("confirm_key")).fluentPut("driver_name", e.getString("driver_name"))
                    .fluentPut("recovery_num", e.getIntValue("recovery_num")).fluentPut("recovery_time", e.getString("recovery_time")));
        }
        JSONArray records = new JSONArray();
        for (JSONObject e : Api.page(done, "returned_time", r.str("return_time"), 10))
            records.add(new JSONObject(true).fluentPut("returned_num", e.getIntValue("recovery_num"))
                    .fluentPut("returned_time", e.getString("returned_time")));
        JSONObject d = new JSONObject(true);
        d.put("no_returned_bucket_num", r.user.getIntValue("no_returned_bucket_num"));
        d.put("no_returned_ibc_num", r.user.getIntValue("no_returned_ibc_num"));
        d.put("no_returned_nozzle_num", r.user.getIntValue("no_returned_nozzle_num"));
        d.put("returned_record_list", records);
        d.put("wait_confirm_info", pending);
        return d;
    }

    static Object returnBuckets(Req r) {
        JSONObject e = owned(r.st.recoveries, "confirm_info_id", r.id("confirm_info_id"), r, "回收记录不存在");
        if (e.getBooleanValue("returned")) throw new ApiError("该记录已确认");
        e.put("returned", true);
        e.put("returned_time", r.st.now());
        for (String k : new String[]{"bucket", "ibc", "nozzle"})
            r.user.put("no_returned_" + k + "_num", r.user.getIntValue("no_returned_" + k + "_num") - e.getIntValue(k + "_num"));
        r.msg = "还桶成功";
        return null;
    }

    // ---- C19-C21 verification pictures ----

    static List<JSONObject> acceptedPics(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject up : State.where(r.st.uploads, "user_id", r.uid())) if (up.getBooleanValue("accepted")) out.add(up);
        out.sort((a, b) -> a.getString("accept_time").compareTo(b.getString("accept_time")));
        return out;
    }

    static Object verifyPics(Req r) {
        JSONArray urls = new JSONArray();
        List<JSONObject> pics = acceptedPics(r);
        for (JSONObject up : pics)
            urls.add(new JSONObject(true).fluentPut("file_id", up.getIntValue("upload_id")).fluentPut("file_url", r.fileUrl(up.getString("key"))));
        JSONObject d = new JSONObject(true);
        d.put("if_can_edit", pics.isEmpty() ? 0 : 1);
        d.put("verify_pic_urls", urls);
        return d;
    }

    static Object mintUploads(Req r) {
        JSONArray a = new JSONArray();
        for (int i = 0; i < Math.min(Math.max(r.num("req_url_num"), 1), 10); i++) {
            long id = r.st.id();
            String key = "verify/" + id + ".jpg";
            r.st.uploads.add(new JSONObject(true).fluentPut("upload_id", id).fluentPut("user_id", r.uid())
                    .fluentPut("key", key).fluentPut("accepted", false).fluentPut("accept_time", ""));
            a.add(new JSONObject(true).fluentPut("upload_url", r.uploadUrl(key)).fluentPut("upload_id", id));
        }
        return a;
    }

    /** state true accepts the uploaded file as a picture (file_id = upload_id); false releases it. */
    static Object uploadState(Req r) {
        JSONObject up = owned(r.st.uploads, "upload_id", r.id("upload_id"), r, "上传记录不存在");
        if (r.body.getBooleanValue("state")) {
            if (!r.st.files.containsKey(up.getString("key"))) throw new ApiError("图片未上传");
            up.put("accepted", true);
            up.put("accept_time", r.st.now());
            r.msg = "上传图片成功";
        } else {
            r.st.uploads.remove(up);
            r.st.files.remove(up.getString("key"));
        }
        return null;
    }

    // ---- C22-C24 refuelling points ----

    static Object farpList(Req r) {
        return new JSONObject(true).fluentPut("farp_addr_list", farps(r)).fluentPut("farp_car_list", plates(r));
    }

    static Object operateCars(Req r) {
        List<JSONObject> mine = State.where(r.st.cars, "user_id", r.uid());
        JSONArray plates = r.list("car_num");
        if ("add".equals(r.str("operate_type"))) {
            for (Object p : plates) {
                String plate = String.valueOf(p).trim();
                if (plate.isEmpty()) throw new ApiError("请输入车牌号");
                for (JSONObject c : mine) if (c.getString("car_number").equals(plate)) throw new ApiError("车牌号已存在");
                r.st.cars.add(new JSONObject(true).fluentPut("car_info_id", r.st.id()).fluentPut("user_id", r.uid())
                        .fluentPut("car_number", plate).fluentPut("driver_name", ""));
            }
            r.msg = "添加成功";
        } else if ("delete".equals(r.str("operate_type"))) {
            for (JSONObject c : mine) if (plates.contains(c.getString("car_number"))) r.st.cars.remove(c);
            r.msg = "删除成功";
        } else {
            throw new ApiError("不支持的操作");
        }
        return null;
    }

    /** One farp order per chosen car (farp_stage 0: waiting for dispatch/dispatch_farp_order). */
    static Object confirmFarpOrder(Req r) {
        JSONObject f = State.get(r.st.farps, "farp_id", r.id("farp_id"), "加油点不存在");
        JSONArray ids = r.list("car_info_id");
        if (ids.isEmpty()) throw new ApiError("请选择车辆");
        List<JSONObject> chosen = new ArrayList<>();
        for (Object id : ids) chosen.add(owned(r.st.cars, "car_info_id", Long.parseLong(id.toString()), r, "车辆不存在"));
        for (JSONObject car : chosen) {
            JSONObject o = r.st.newOrder(r.user, "farp");
            o.put("bucket_type", r.st.config.getString("farp_fuel"));
            o.put("buy_num", 1);
            o.put("commodity_unit", "升");
            o.put("unit_price", r.st.config.getString("farp_oil_price"));
            o.put("expect_amount", "");
            o.put("oil_volume_num", "");
            o.put("pic_url", f.getString("farp_pic"));
            o.put("farp_id", f.getLongValue("farp_id"));
            o.put("car_info_id", car.getLongValue("car_info_id"));
            o.put("car_number", car.getString("car_number"));
            o.put("farp_stage", 0);
        }
        r.msg = "加油点下单成功";
        return null;
    }

    /** The contract page handed out by order_operate confirm (contract/ORDER_ID). */
    static String contractHtml(State st, long orderId) {
        JSONObject o = State.find(st.orders, "order_id", orderId);
        if (o == null || o.getIntValue("order_state") != 3) return null;
        JSONObject u = st.user(o.getLongValue("user_id"));
        String[][] rows = {{"订单号", o.getString("order_code")}, {"买方", u == null ? "" : u.getString("name")},
                {"商品", o.getString("bucket_type")}, {"数量", o.getString("buy_num") + o.getString("commodity_unit")},
                {"金额", "¥" + o.getString("expect_amount")}, {"收货地址", o.getString("rec_complete_address")},
                {"下单时间", o.getString("shopping_time")}, {"签收时间", o.getString("finish_time")}};
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>购销合同</title></head>"
                + "<body><h2>购销合同</h2><table>");
        for (String[] row : rows)
            b.append("<tr><th>").append(row[0]).append("</th><td>").append(esc(row[1])).append("</td></tr>");
        return b.append("</table></body></html>").toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
