// Part of the stand-in for the app's backend (api/v1/...), which can't be had.
// api/v1/farp/*: the refuelling-point staff's orders (dispatched customer farp orders), photo confirmation,
// reserves and log, and the station's address record.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class FarpApi {
    private static final String P = "api/v1/farp/";

    static void register(Api api) {
        api.auth(P + "qry_farp_home.do", FarpApi::home);
        api.auth(P + "qry_farp_photo_info.do", FarpApi::photoInfo);
        api.auth(P + "sub_farp_photo_info.do", FarpApi::confirm);
        api.auth(P + "qry_client_mine.do", FarpApi::mine);
        api.auth(P + "qry_farp_addr_edit.do", r -> new JSONObject(true).fluentPut("frap_addr_edit_value", addr(station(r)))
                .fluentPut("rec_region_list", r.st.config.getJSONArray("rec_region_list")));
        api.auth(P + "farp_addr.do", FarpApi::saveAddr);
    }

    static JSONObject station(Req r) {
        return State.get(r.st.farps, "farp_id", r.user.getLongValue("farp_id"), "您不是加油点员工");
    }

    /** The FarpAddr shape: the station's single address record (rec_addr_id 0 = none yet). */
    static JSONObject addr(JSONObject f) {
        JSONObject o = new JSONObject(true);
        o.put("rec_addr_id", f.getIntValue("rec_addr_id"));
        for (String k : new String[]{"region", "complete_address", "consignee", "phone_num"})
            o.put(k, f.getString(k) == null ? "" : f.getString(k));
        return o;
    }

    /** The station's orders: stage 1 (dispatched, open) or stage 2 (refuelled), newest first. */
    static List<JSONObject> orders(Req r, int stage, String search) {
        long farpId = station(r).getLongValue("farp_id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : r.st.orders)
            if ("farp".equals(o.getString("product_type")) && o.getLongValue("farp_id") == farpId
                    && o.getIntValue("farp_stage") == stage && o.getIntValue("order_state") == (stage == 1 ? 1 : 3)
                    && State.matches(search, o.get("car_number"), o.get("order_code")))
                out.add(o);
        return Api.page(out, "order_time", "", 0);
    }

    static String photoKey(JSONObject o, int slot) {
        return "farp/" + o.getLongValue("order_id") + "_" + slot + ".jpg";
    }

    /** Confirmed orders show the photos kept with the order; open ones those uploaded so far, by slot. */
    static JSONArray photos(JSONObject o, Req r) {
        JSONArray a = new JSONArray();
        JSONArray pics = o.getJSONArray("pic_list");
        if (!pics.isEmpty()) {
            for (Object u : pics.getJSONObject(0).getJSONArray("pic_url")) a.add(r.url((String) u));
            return a;
        }
        for (int i = 0; i < 2; i++) a.add(r.fileUrlIfPresent(photoKey(o, i)));
        while (!a.isEmpty() && "".equals(a.get(a.size() - 1))) a.remove(a.size() - 1);
        return a;
    }

    static JSONObject car(JSONObject o, Req r) {
        JSONObject c = State.find(r.st.cars, "car_info_id", o.getLongValue("car_info_id"));
        return c != null ? ClientsApi.carRow(c) : new JSONObject(true).fluentPut("car_info_id", o.getIntValue("car_info_id"))
                .fluentPut("car_number", o.getString("car_number")).fluentPut("driver_name", "");
    }

    static JSONObject file(JSONObject o, Req r) {
        JSONObject f = new JSONObject(true);
        f.put("order_id", o.getIntValue("order_id"));
        f.put("order_file_id", o.getIntValue("order_id"));
        f.put("oil_volume_num", o.getString("oil_volume_num") == null ? "" : o.getString("oil_volume_num"));
        f.put("farp_car_info", car(o, r));
        f.put("oil_photo_up_pic_urls", new JSONArray().fluentAdd(r.uploadUrl(photoKey(o, 0))).fluentAdd(r.uploadUrl(photoKey(o, 1))));
        f.put("oil_photo_do_pic_urls", photos(o, r));
        return f;
    }

    static Object home(Req r) {
        int stage = r.num("order_type") == 3 ? 2 : 1;
        JSONObject address = addr(station(r));
        JSONArray list = new JSONArray();
        for (JSONObject o : orders(r, stage, r.str("search_key"))) {
            JSONObject info = file(o, r);
            JSONObject car = (JSONObject) info.remove("farp_car_info");
            JSONObject customer = r.st.user(o.getLongValue("user_id"));
            info.put("order_code", o.getString("order_code"));
            info.put("farp_oil_volume", customer == null ? "0" : customer.getString("farp_oil_volume"));
            info.put("order_time", o.getString("order_time"));
            info.put("shopping_time", o.getString("shopping_time"));
            info.put("oil_pic_url", r.url(o.getString("pic_url")));
            list.add(new JSONObject(true).fluentPut("farp_car_info", car).fluentPut("req_farp_addr_edit_model", address)
                    .fluentPut("farp_order_info", info));
        }
        return new JSONObject(true).fluentPut("farp_order_list", list);
    }

    static Object photoInfo(Req r) {
        JSONArray files = new JSONArray();
        for (JSONObject o : orders(r, 1, r.str("search_key"))) files.add(file(o, r));
        return new JSONObject(true).fluentPut("farp_info", addr(station(r))).fluentPut("farp_file", files);
    }

    /** Refuelled: the customer's order is finished with the photos, his prepaid volume and the reserves fall. */
    static Object confirm(Req r) {
        JSONObject f = station(r);
        JSONObject o = null;
        for (JSONObject x : orders(r, 1, "")) if (x.getLongValue("order_id") == r.id("order_id")) o = x;
        if (o == null) throw new ApiError("订单不存在或已确认");
        BigDecimal vol;
        try {
            vol = new BigDecimal(r.str("oil_volume").trim());
        } catch (NumberFormatException e) {
            throw new ApiError("请输入加油升数");
        }
        if (vol.signum() < 0) throw new ApiError("请输入加油升数");
        String t = r.st.now(), litres = vol.stripTrailingZeros().toPlainString();
        BigDecimal amount = vol.multiply(State.dec(o.get("unit_price")));
        JSONArray urls = new JSONArray();
        for (int i = 0; i < 2; i++) if (r.st.files.containsKey(photoKey(o, i))) urls.add("files/" + photoKey(o, i));
        JSONObject item = new JSONObject(true);
        item.put("order_item_name", o.getString("bucket_type"));
        item.put("pic_url", urls);
        item.put("weight", "");
        item.put("volume", litres);
        item.put("density", "");
        item.put("gross_weight", "");
        item.put("expect_amount", State.money(amount));
        item.put("consignee", o.getString("consignee"));
        o.put("pic_list", new JSONArray().fluentAdd(item));
        o.put("oil_volume_num", litres);
        o.put("expect_amount", State.money(amount));
        o.put("farp_stage", 2);
        o.put("order_state", 3);
        o.put("order_time", t);
        o.put("finish_time", t);
        o.put("contract_url", "contract/" + o.getLongValue("order_id"));
        JSONObject customer = r.st.user(o.getLongValue("user_id"));
        if (customer != null)
            customer.put("farp_oil_volume", State.dec(customer.get("farp_oil_volume")).subtract(vol).stripTrailingZeros().toPlainString());
        String old = f.getString("reserves"), now = State.dec(old).subtract(vol).stripTrailingZeros().toPlainString();
        f.put("reserves", now);
        JSONObject log = new JSONObject(true);
        log.put("farp_id", f.getLongValue("farp_id"));
        log.put("Action", "2");
        log.put("FarpId", String.valueOf(f.getLongValue("farp_id")));
        log.put("StorageOld", old);
        log.put("StorageNew", now);
        log.put("Remark", o.getString("car_number") + " 加油");
        log.put("CreateTime", t);
        r.st.farpLog.add(log);
        r.msg = "拍照确认成功";
        return null;
    }

    static Object mine(Req r) {
        JSONObject f = station(r);
        JSONArray logs = new JSONArray();
        for (JSONObject e : Api.page(State.where(r.st.farpLog, "farp_id", f.getLongValue("farp_id")), "CreateTime", "", 0)) {
            JSONObject o = e.clone();
            o.remove("farp_id");
            logs.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("user_info", State.userInfo(r.user));
        d.put("farp_reserves", new JSONObject(true).fluentPut("reserves", f.getString("reserves"))
                .fluentPut("reserves_unit", f.getString("reserves_unit")));
        d.put("farp_addr", new JSONObject(true).fluentPut("region", f.getString("region"))
                .fluentPut("complete_address", f.getString("complete_address")));
        d.put("farp_log_list", logs);
        return d;
    }

    static Object saveAddr(Req r) {
        JSONObject f = station(r);
        if (r.has("rec_addr_id") && r.id("rec_addr_id") != f.getLongValue("rec_addr_id")) throw new ApiError("地址不存在");
        if (f.getLongValue("rec_addr_id") == 0) f.put("rec_addr_id", r.st.id());
        for (String k : new String[]{"consignee", "phone_num", "region", "complete_address"}) f.put(k, r.str(k).trim());
        r.msg = "保存成功";
        return null;
    }
}
