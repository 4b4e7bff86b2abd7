// Part of the stand-in for the app's backend (api/v1/...), which can't be had.
// api/v1/dispatch/*: the dispatcher's order overview, station orders, waybills (to a warehouse keeper,
// self-pickup codes) and "我的".
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class DispatchApi {
    private static final String P = "api/v1/dispatch/";

    static void register(Api api) {
        api.auth(P + "qry_client_order.do", DispatchApi::orders);
        api.auth(P + "qry_farp_order.do", DispatchApi::farpOrders);
        api.auth(P + "dispatch_farp_order.do", DispatchApi::dispatchFarp);
        api.auth(P + "qry_dispatch_waybill.do", r -> waybills(r, w -> !w.getBooleanValue("self_pickup")
                && w.getIntValue("WbState") == 0, "", 0));
        api.auth(P + "qry_have_dispatch_waybill.do", r -> waybills(r, w -> !w.getBooleanValue("self_pickup")
                && w.getLongValue("WbStorekeeperUserId") != 0, r.str("dispatch_time"), 10));
        api.auth(P + "qry_mention_dispatch_waybill.do", r -> waybills(r, w -> w.getBooleanValue("self_pickup")
                && w.getIntValue("WbState") != 5, "", 0));
        api.auth(P + "sub_mention_code.do", DispatchApi::mentionCode);
        api.auth(P + "qry_dispatch_storekeeper.do", DispatchApi::storekeepers);
        api.auth(P + "dispatch_to_driver.do", DispatchApi::toStorekeeper);
        api.auth(P + "qry_dispatch_mine.do", r -> new JSONObject(true).fluentPut("user_info", State.userInfo(r.user))
                .fluentPut("sales_service_hotline", r.st.config.getString("sales_service_hotline")));
    }

    static JSONObject order(Req r, JSONObject w) {
        return State.find(r.st.orders, "order_id", w.getLongValue("WbOrderId"));
    }

    /** The waybill list row {waybill_info, order_info, driver_info, unit_price, wb_state_desc, waybill_desc,
     *  selfTakeOrderCode} of the dispatcher's and the warehouse keeper's waybill lists. */
    static JSONObject row(Req r, JSONObject w) {
        JSONObject o = order(r, w);
        JSONObject driver = r.st.user(w.getLongValue("WbDriverUserId"));
        JSONObject d = new JSONObject(true);
        d.put("waybill_info", State.waybillInfo(w));
        d.put("order_info", r.st.orderInfo(o, r));
        d.put("driver_info", driver == null ? null : State.driverInfo(driver));
        d.put("unit_price", litrePrice(r, o));
        d.put("wb_state_desc", State.wbStateDesc(w));
        d.put("waybill_desc", o.getString("bucket_type") + " x " + o.getIntValue("buy_num") + o.getString("commodity_unit"));
        d.put("selfTakeOrderCode", w.getString("MentionCode"));
        return d;
    }

    /** The price per litre the self-pickup lists show ("单价：¥x/升" to the keeper): the product's price with or without tax. */
    static String litrePrice(Req r, JSONObject o) {
        JSONObject p = State.find(r.st.products, "bucket_type_id", o.getLongValue("bucket_type_id"));
        if (p == null) return o.getString("unit_price");
        return p.getString(o.getIntValue("tax_include_state") == 1 ? "tax_include_price" : "tax_exclude_price");
    }

    static boolean found(String key, JSONObject info) {
        return State.matches(key, info.get("order_code"), info.get("consignee"), info.get("phone_num"),
                info.get("rec_region"), info.get("rec_complete_address"), info.get("bucket_type"), info.get("farp_address"));
    }

    /** {dispatch_waybill_model: rows} of the waybills that pass, paged on the order's shopping_time (size 0 = all). */
    static Object waybills(Req r, Predicate<JSONObject> which, String cursor, int size) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : r.st.waybills) {
            if (!which.test(w) || order(r, w) == null) continue;
            JSONObject row = row(r, w);
            if (found(r.str("search_key"), row.getJSONObject("order_info")) || State.matches(r.str("search_key"), w.get("WbCode")))
                rows.add(row);
        }
        return new JSONObject(true).fluentPut("dispatch_waybill_model",
                Api.page(rows, x -> x.getJSONObject("order_info").getString("shopping_time"), cursor, size));
    }

    // ---- P1-P3 orders ----

    static Object orders(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : r.st.orders) {
            JSONObject info = r.st.orderInfo(o, r);
            if (o.getIntValue("order_state") != 1 || !found(r.str("search_key"), info)) continue;
            JSONObject d = new JSONObject(true);
            d.put("order_info", info);
            d.put("order_time", o.getString("order_time"));
            d.put("order", o.getString("order_code"));
            rows.add(d);
        }
        return new JSONObject(true).fluentPut("shopping_car_list",
                Api.page(rows, x -> x.getJSONObject("order_info").getString("shopping_time"), r.str("order_time"), 10));
    }

    static boolean waitingFarp(JSONObject o) {
        return "farp".equals(o.getString("product_type")) && o.getIntValue("order_state") == 1 && o.getIntValue("farp_stage") == 0;
    }

    static Object farpOrders(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : r.st.orders) {
            JSONObject info = waitingFarp(o) ? r.st.orderInfo(o, r) : null;
            if (info != null && found(r.str("search_key"), info)) rows.add(info);
        }
        return new JSONObject(true).fluentPut("order_info", Api.page(rows, "shopping_time", r.str("shopping_time"), 10));
    }

    /** Sends the station orders to their station (farp_stage 1). */
    static Object dispatchFarp(Req r) {
        List<JSONObject> picked = new ArrayList<>();
        for (Object id : r.list("order_id")) {
            JSONObject o = State.find(r.st.orders, "order_id", Long.parseLong(id.toString()));
            if (o == null || !waitingFarp(o)) throw new ApiError("订单不存在或已派单");
            picked.add(o);
        }
        if (picked.isEmpty()) throw new ApiError("请选择订单");
        for (JSONObject o : picked) o.put("farp_stage", 1);
        r.msg = "派单成功";
        return null;
    }

    // ---- P4-P9 waybills ----

    static Object mentionCode(Req r) {
        JSONObject w = State.get(r.st.waybills, "Id", r.id("way_bill_id"), "运单不存在");
        if (!w.getBooleanValue("self_pickup")) throw new ApiError("该运单不是自提单");
        String code = r.str("mention_code").trim();
        if (code.isEmpty()) throw new ApiError("请输入提货码");
        w.put("MentionCode", code);
        r.msg = "保存成功";
        return null;
    }

    /** One entry per warehouse keeper, with the delivery waybills sent to him and not yet delivered. */
    static Object storekeepers(Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject wh : r.st.warehouses) {
            JSONObject keeper = r.st.user(wh.getLongValue("storekeeper_id"));
            if (keeper == null) continue;
            JSONArray bills = new JSONArray();
            for (JSONObject w : State.where(r.st.waybills, "WbStorekeeperUserId", keeper.getLongValue("id")))
                if (!w.getBooleanValue("self_pickup") && (w.getIntValue("WbState") == 1 || w.getIntValue("WbState") == 2))
                    bills.add(State.waybillInfo(w));
            a.add(pickRow(wh, keeper, 0, keeper.getString("name"), "", bills));
        }
        return a;
    }

    /** The pick-list entry (SelectDriver) of this keeper list and of the keeper's driver list (storage). */
    static JSONObject pickRow(JSONObject wh, JSONObject keeper, int driverId, String driverName, String carNum, JSONArray bills) {
        JSONObject d = new JSONObject(true);
        d.put("storekeeper_id", keeper.getIntValue("id"));
        d.put("storekeeper_name", keeper.getString("name"));
        d.put("warehouse_name", wh.getString("sto_name"));
        d.put("warehouse_address", State.warehouseAddress(wh));
        d.put("driver_id", driverId);
        d.put("driver_name", driverName);
        d.put("car_num", carNum);
        d.put("waybill_num", bills);
        return d;
    }

    /** Sends waybills awaiting dispatch to a warehouse keeper (WbState 1), whose warehouse then serves the order. */
    static Object toStorekeeper(Req r) {
        JSONObject wh = r.st.warehouseOfKeeper(r.id("storekeeper_id"));
        if (r.id("storekeeper_id") == 0 || wh == null) throw new ApiError("请选择仓库");
        Set<JSONObject> picked = new LinkedHashSet<>();
        for (Object id : r.list("way_bill_id")) {
            JSONObject w = State.get(r.st.waybills, "Id", Long.parseLong(id.toString()), "运单不存在");
            if (w.getIntValue("WbState") != 0 || w.getBooleanValue("self_pickup")) throw new ApiError("运单" + w.getString("WbCode") + "已派单");
            picked.add(w);
        }
        if (picked.isEmpty()) throw new ApiError("请选择运单");
        String t = r.st.now();
        for (JSONObject w : picked) {
            w.put("WbStorekeeperUserId", wh.getLongValue("storekeeper_id"));
            w.put("WbState", 1);
            w.put("dispatche_time", t);
            order(r, w).put("warehouse_id", wh.getLongValue("sot_id"));
        }
        r.msg = "派单成功";
        return null;
    }
}
