// Part of the stand-in for the app's backend (api/v1/...), which can't be had.
// api/v1/storage/*: the warehouse keeper's oil stock and log, order verification, waybills (awaiting a driver,
// dispatched, self-pickup codes), his drivers, containers, warehouse address, profile and notice flags.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class StorageApi {
    private static final String P = "api/v1/storage/";

    static void register(Api api) {
        api.auth(P + "qry_stock_info.do", StorageApi::stock);
        api.auth(P + "qry_verify_order.do", StorageApi::verifyOrders);
        api.auth(P + "operate_verify_order.do", StorageApi::verify);
        api.auth(P + "qry_dispatch_waybill.do", r -> rows(r, w -> !w.getBooleanValue("self_pickup")
                && w.getLongValue("WbDriverUserId") == 0 && w.getIntValue("WbState") == 1, r.str("dispatch_time"), 10));
        api.auth(P + "qry_have_dispatch_waybill.do", r -> rows(r, w -> w.getLongValue("WbDriverUserId") != 0,
                r.str("dispatch_time"), 10));
        api.auth(P + "qry_mention_dispatch_waybill.do", r -> rows(r, w -> w.getBooleanValue("self_pickup") && w.getIntValue("WbState") != 5,
                r.str("dispatch_time"), 10));
        api.auth(P + "sub_mention_code.do", StorageApi::mentionCode);
        api.auth(P + "qry_dispatch_driver.do", StorageApi::drivers);
        api.auth(P + "dispatch_to_driver.do", StorageApi::dispatch);
        api.auth(P + "qry_my_property_info.do", StorageApi::property);
        api.auth(P + "back_property_info.do", StorageApi::changeProperty);
        api.auth(P + "qry_client_property_info.do", StorageApi::clientProperty);
        api.auth(P + "qry_storage_addr.do", StorageApi::addresses);
        api.auth(P + "edit_storage_addr.do", StorageApi::editAddress);
        api.auth(P + "qry_storage_mine.do", r -> new JSONObject(true).fluentPut("user_info", State.userInfo(r.user))
                .fluentPut("notice_un_read_num", r.st.unread(r.user))
                .fluentPut("sales_service_hotline", r.st.config.getString("sales_service_hotline")));
        api.auth(P + "set_storage_notice_readed.do", ClientsApi::setNoticeRead);
    }

    static List<JSONObject> mine(Req r) {
        return State.where(r.st.warehouses, "storekeeper_id", r.uid());
    }

    static JSONObject mineById(Req r, long id) {
        JSONObject w = State.find(mine(r), "sot_id", id);
        if (w == null) throw new ApiError("仓库不存在");
        return w;
    }

    static int total(Req r, String key) {
        int n = 0;
        for (JSONObject w : mine(r)) n += w.getIntValue(key);
        return n;
    }

    /** Orders of the keeper's warehouses or whose waybill the dispatcher gave him. */
    static List<JSONObject> keeperOrders(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : r.st.orders) {
            JSONObject w = r.st.waybillOf(o);
            if (State.find(mine(r), "sot_id", o.getLongValue("warehouse_id")) != null
                    || (w != null && w.getLongValue("WbStorekeeperUserId") == r.uid())) out.add(o);
        }
        return out;
    }

    // ---- stock ----

    static Object stock(Req r) {
        BigDecimal weight = BigDecimal.ZERO, volume = BigDecimal.ZERO;
        List<JSONObject> entries = new ArrayList<>();
        for (JSONObject s : r.st.stock)
            if (State.find(mine(r), "sot_id", s.getLongValue("warehouse_id")) != null) {
                entries.add(s);
                weight = weight.add(State.dec(s.get("stock_weight")));
                volume = volume.add(State.dec(s.get("stock_volume")));
            }
        JSONArray list = new JSONArray();
        for (JSONObject s : Api.page(entries, "stock_time", r.str("stock_time"), 10)) {
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"code", "oil_type", "product_phase", "stock_code", "stock_density", "stock_time", "stock_weight"})
                o.put(k, s.getString(k));
            list.add(o);
        }
        JSONArray logs = new JSONArray();
        for (JSONObject e : Api.page(r.st.warehouseLog, "CreateTime", "", 0))
            if (State.find(mine(r), "sot_id", e.getLongValue("warehouse_id")) != null) {
                JSONObject o = e.clone();
                o.remove("warehouse_id");
                logs.add(o);
            }
        JSONObject d = new JSONObject(true);
        d.put("stock_weight_total", weight.stripTrailingZeros().toPlainString());
        d.put("stock_volume_total", volume.stripTrailingZeros().toPlainString());
        d.put("oil_price", r.st.config.getString("oil_price"));
        d.put("stock_info_list", list);
        d.put("warehouse_log_list", logs);
        return d;
    }

    // ---- order verification ----

    /** Open bucket/IBC orders the keeper has not decided; the counts still due until the waybill is delivered. */
    static Object verifyOrders(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : keeperOrders(r)) {
            String type = o.getString("product_type");
            if (o.getIntValue("order_state") != 1 || o.containsKey("verify_type") || !("bucket".equals(type) || "ibc".equals(type)))
                continue;
            JSONObject w = r.st.waybillOf(o);
            JSONObject u = r.st.user(o.getLongValue("user_id"));
            String num = o.getString("buy_num"), due = w != null && w.getIntValue("WbState") >= 3 ? "0" : num;
            boolean bucket = "bucket".equals(type);
            JSONObject v = new JSONObject(true);
            v.put("order_id", o.getIntValue("order_id"));
            v.put("order_time", o.getString("order_time"));
            v.put("buy_user", new JSONObject(true).fluentPut("user_id", o.getIntValue("user_id"))
                    .fluentPut("user_name", u == null ? "" : u.getString("name")));
            v.put("order_bucket_num", bucket ? num : "0");
            v.put("order_ibc_num", bucket ? "0" : num);
            v.put("will_surplus_bucket_num", bucket ? due : "0");
            v.put("will_surplus_ibc_num", bucket ? "0" : due);
            rows.add(v);
        }
        JSONObject d = new JSONObject(true);
        d.put("now_stock", new JSONObject(true).fluentPut("bucket_num", String.valueOf(total(r, "bucket_num")))
                .fluentPut("ibc_num", String.valueOf(total(r, "irc_num"))));
        d.put("ver_order_list", Api.page(rows, "order_time", r.str("order_time"), 10));
        return d;
    }

    /** Records the keeper's decision (operate_type agree | overrule) on his order as verify_type. */
    static Object verify(Req r) {
        String op = r.str("operate_type");
        if (!("agree".equals(op) || "overrule".equals(op))) throw new ApiError("不支持的操作");
        State.get(keeperOrders(r), "order_id", r.id("order_id"), "订单不存在").put("verify_type", op);
        return null;
    }

    // ---- waybills ----

    /** This keeper's waybills passing f and the search, paged on the order's shopping_time (size 0 = all). */
    static Object rows(Req r, Predicate<JSONObject> f, String cursor, int size) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : r.st.waybills) {
            if (w.getLongValue("WbStorekeeperUserId") != r.uid() || !f.test(w)) continue;
            JSONObject row = DispatchApi.row(r, w), info = row.getJSONObject("order_info");
            if (State.matches(r.str("search_key"), info.get("order_code"), info.get("consignee"), info.get("phone_num"),
                    w.get("WbCode"))) rows.add(row);
        }
        List<JSONObject> page = Api.page(rows, x -> x.getJSONObject("order_info").getString("shopping_time"), cursor, size);
        return new JSONObject(true).fluentPut("dispatch_waybill_model", page);
    }

    static JSONObject myWaybill(Req r, long id) {
        JSONObject w = State.find(r.st.waybills, "Id", id);
        if (w == null || w.getLongValue("WbStorekeeperUserId") != r.uid()) throw new ApiError("运单不存在");
        return w;
    }

    static Object mentionCode(Req r) {
        JSONObject w = myWaybill(r, r.id("way_bill_id"));
        if (r.str("mention_code").trim().isEmpty()) throw new ApiError("请输入自提单号");
        w.put("MentionCode", r.str("mention_code").trim());
        r.msg = "保存成功";
        return null;
    }

    /** The drivers of the keeper's warehouses, each with the waybills he is delivering. */
    static Object drivers(Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject wh : mine(r))
            for (JSONObject u : State.where(r.st.users, "warehouse_id", wh.getLongValue("sot_id"))) {
                if (u.getIntValue("role") != 2) continue;
                JSONObject car = State.find(r.st.cars, "user_id", u.getLongValue("id"));
                JSONArray bills = new JSONArray();
                for (JSONObject w : State.where(r.st.waybills, "WbDriverUserId", u.getLongValue("id")))
                    if (w.getIntValue("WbState") < 3) bills.add(State.waybillInfo(w));
                a.add(DispatchApi.pickRow(wh, r.user, u.getIntValue("id"), u.getString("name"),
                        car == null ? "" : car.getString("car_number"), bills));
            }
        return a;
    }

    /** Gives the keeper's waybills that have no driver yet to the driver (WbState 2 配送中); others are skipped. */
    static Object dispatch(Req r) {
        JSONObject driver = r.st.user(r.id("driver_id"));
        if (driver == null || driver.getIntValue("role") != 2) throw new ApiError("请选择司机");
        Set<Long> ids = new LinkedHashSet<>();
        for (Object id : r.list("way_bill_id")) ids.add(Long.parseLong(id.toString()));
        if (ids.isEmpty()) throw new ApiError("请选择运单");
        String t = r.st.now();
        for (long id : ids) {
            JSONObject w = myWaybill(r, id);
            if (w.getLongValue("WbDriverUserId") != 0 || w.getIntValue("WbState") != 1 || w.getBooleanValue("self_pickup")) continue;
            w.put("WbDriverUserId", driver.getLongValue("id"));
            w.put("WbDispatchTime", t);
            w.put("WbState", 2);
            JSONObject o = State.find(r.st.orders, "order_id", w.getLongValue("WbOrderId"));
            if (o != null && o.getLongValue("warehouse_id") == 0 && !mine(r).isEmpty())
                o.put("warehouse_id", mine(r).get(0).getLongValue("sot_id"));
        }
        r.msg = "派车成功";
        return null;
    }

    // ---- containers ----

    static Object property(Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject w : mine(r))
            a.add(new JSONObject(true).fluentPut("storage_id", w.getIntValue("sot_id")).fluentPut("storage_name", w.getString("sto_name"))
                    .fluentPut("storage_address", State.warehouseAddress(w))
                    .fluentPut("bucket_num", w.getString("bucket_num")).fluentPut("irc_num", w.getString("irc_num"))
                    .fluentPut("gun_num", w.getString("gun_num")));
        return new JSONObject(true).fluentPut("stock_info_list", a);
    }

    /** operate_type delete subtracts, add adds, update sets back_num of back_type (bucket/irc/gun). */
    static Object changeProperty(Req r) {
        JSONObject w = mineById(r, r.id("storage_id"));
        String type = r.str("back_type");
        if (!("bucket".equals(type) || "irc".equals(type) || "gun".equals(type))) throw new ApiError("请选择资产类型");
        String key = type + "_num";
        int num = r.num("back_num"), old = w.getIntValue(key);
        String op = r.str("operate_type");
        int now = "add".equals(op) ? old + num : "delete".equals(op) ? old - num : "update".equals(op) ? num : -1;
        if (!("add".equals(op) || "delete".equals(op) || "update".equals(op))) throw new ApiError("不支持的操作");
        if (num < 0 || now < 0) throw new ApiError("数量不足");
        w.put(key, now);
        r.msg = "操作成功";
        return null;
    }

    /** Containers the keeper's customers still hold (not returned). */
    static Object clientProperty(Req r) {
        Set<Long> customers = new LinkedHashSet<>();
        for (JSONObject o : keeperOrders(r)) customers.add(o.getLongValue("user_id"));
        JSONArray a = new JSONArray();
        for (long id : customers) {
            JSONObject u = r.st.user(id);
            if (u != null) a.add(new JSONObject(true).fluentPut("bucket_num", u.getString("no_returned_bucket_num"))
                    .fluentPut("ibc_num", u.getString("no_returned_ibc_num")).fluentPut("gun_num", u.getString("no_returned_nozzle_num")));
        }
        return new JSONObject(true).fluentPut("client_property_info_list", a);
    }

    // ---- address ----

    static Object addresses(Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject w : mine(r))
            a.add(new JSONObject(true).fluentPut("sot_id", w.getIntValue("sot_id")).fluentPut("sto_name", w.getString("sto_name"))
                    .fluentPut("sto_addr", w.getString("sto_addr")).fluentPut("sto_region", w.getString("sto_region")));
        return new JSONObject(true).fluentPut("storage_list", a).fluentPut("sto_region_list", r.st.config.getJSONArray("rec_region_list"));
    }

    /** Updates the keeper's warehouse, or creates one for sot_id 0. */
    static Object editAddress(Req r) {
        JSONObject w;
        if (r.id("sot_id") != 0) {
            w = mineById(r, r.id("sot_id"));
        } else {
            w = new JSONObject(true).fluentPut("sot_id", r.st.id()).fluentPut("storekeeper_id", r.uid())
                    .fluentPut("bucket_num", 0).fluentPut("irc_num", 0).fluentPut("gun_num", 0);
            r.st.warehouses.add(w);
        }
        w.put("sto_name", r.str("sto_name").trim());
        w.put("sto_addr", r.str("sto_addr").trim());
        w.put("sto_region", r.str("sto_region").trim());
        r.msg = "保存成功";
        return null;
    }
}
