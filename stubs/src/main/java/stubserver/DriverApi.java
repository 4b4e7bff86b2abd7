// Part of the stand-in for the app's backend (api/v1/...), which can't be had.
// api/v1/driver/*: the driver's waybills (home, photo confirmation), car, "我的", notices and container recovery.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class DriverApi {
    private static final String P = "api/v1/driver/";

    static void register(Api api) {
        api.auth(P + "qry_driver_home.do", DriverApi::home);
        api.auth(P + "qry_photo_confirm.do", DriverApi::photoList);
        api.auth(P + "sub_photo_confirm.do", DriverApi::confirm);
        api.auth(P + "operate_driver_car_info.do", DriverApi::saveCar);
        api.auth(P + "qry_driver_mine.do", DriverApi::mine);
        api.auth(P + "qry_notice_list.do", r -> r.st.noticeList(r.user, r.num("notice_type"), r.str("publish_time")));
        api.auth(P + "driver/set_notice_readed.do", ClientsApi::setNoticeRead);
        api.auth(P + "recovery_bucket.do", DriverApi::recovery);
    }

    /** The caller's waybills; pending = assigned and not yet confirmed (WbState 1-2), else delivered (3-4). */
    static List<JSONObject> waybills(Req r, boolean pending, String search) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject w : State.where(r.st.waybills, "WbDriverUserId", r.uid())) {
            int s = w.getIntValue("WbState");
            JSONObject o = State.find(r.st.orders, "order_id", w.getLongValue("WbOrderId"));
            if (o != null && (pending ? s == 1 || s == 2 : s == 3 || s == 4) && State.matches(search, w.get("WbCode"),
                    o.get("order_code"), o.get("consignee"), o.get("phone_num"), o.get("rec_complete_address")))
                out.add(row(w, o, r));
        }
        return out;
    }

    /** The driver waybill shape (DriverOrderList / TakePictureSureInfo) with its one bucket card. */
    static JSONObject row(JSONObject w, JSONObject o, Req r) {
        JSONObject d = new JSONObject(true);
        d.put("waybill_id", w.getLongValue("Id"));
        d.put("way_bill_code", w.getString("WbCode"));
        String sent = w.getString("WbDispatchTime");
        d.put("way_bill_time", sent == null || sent.isEmpty() ? w.getString("dispatche_time") : sent);
        d.put("order_time", o.getString("order_time"));
        d.put("waybill_state_desc", State.wbStateDesc(w));
        for (String k : new String[]{"consignee", "phone_num", "rec_region", "rec_complete_address", "product_type",
                "commodity_unit", "bucket_type"})
            d.put(k, o.get(k) == null ? "" : o.get(k));
        String pic = r.url(o.getString("pic_url"));
        int num = o.getIntValue("buy_num");
        d.put("commodity_name", o.getString("bucket_type"));
        d.put("order_buy_num", num);
        d.put("buy_num", num);
        d.put("bucket_num", num);
        d.put("bucket_pic", pic);
        d.put("bucket_pic_url", pic);
        JSONObject p = State.find(r.st.products, "bucket_type_id", o.getLongValue("bucket_type_id"));
        JSONObject info = new JSONObject(true);
        info.put("bucket_type_id", o.getIntValue("bucket_type_id"));
        info.put("bucket_type", o.getString("bucket_type"));
        info.put("bucket_desc", p == null ? "" : p.getString("bucket_desc"));
        info.put("unit_type", o.getString("commodity_unit"));
        info.put("bucket_pic", pic);
        info.put("unit_price", o.getString("unit_price"));
        d.put("product_info", info);
        d.put("nozzle_num", o.getIntValue("nozzle_num"));
        d.put("nozzle_order_id", o.getLongValue("order_id"));
        JSONObject done = w.getJSONArray("bucket_info") == null ? new JSONObject() : w.getJSONArray("bucket_info").getJSONObject(0);
        JSONObject b = new JSONObject(true);
        String code = w.getString("WbCode") + "-1";
        b.put("bucket_type", o.getString("bucket_type"));
        b.put("bucket_code", code);
        JSONArray up = new JSONArray(), shown = new JSONArray();
        for (int i = 0; i < 3; i++) {
            up.add(r.uploadUrl(photoKey(w, code, i)));
            shown.add(r.fileUrlIfPresent(photoKey(w, code, i)));
        }
        b.put("bucket_up_img_urls", up);
        b.put("bucket_do_img_urls", shown);
        for (String k : new String[]{"density", "volume", "weight", "gross_weight"})
            b.put(k, done.getString(k) == null ? "" : done.getString(k));
        for (String k : new String[]{"backTongCount", "backDongCount", "backGunCount"}) b.put(k, done.getIntValue(k));
        d.put("bucket_info_list", new JSONArray().fluentAdd(b));
        return d;
    }

    static String photoKey(JSONObject w, String bucketCode, int slot) {
        return "waybill/" + w.getLongValue("Id") + "/" + bucketCode + "/" + slot + ".jpg";
    }

    // ---- D1-D3 waybills ----

    static Object home(Req r) {
        boolean pending = r.num("waybill_type") != 2;
        List<JSONObject> rows = Api.page(waybills(r, pending, r.str("search_key")), "order_time", r.str("waybill_time"), pending ? 0 : 10);
        return new JSONObject(true).fluentPut("warehouse_model_list", rows);
    }

    static Object photoList(Req r) {
        return new JSONObject(true).fluentPut("warehouse_model_list", Api.page(waybills(r, true, r.str("search_key")), "order_time", "", 0));
    }

    /** Marks the waybill delivered (已送达), puts measurements and photos on the order for the customer, and
     *  books the containers: delivered drums/IBCs/nozzles at once, recovered ones for the customer to confirm. */
    static Object confirm(Req r) {
        JSONObject w = State.find(r.st.waybills, "Id", r.id("waybill_id"));
        if (w == null || w.getLongValue("WbDriverUserId") != r.uid()) throw new ApiError("运单不存在");
        if (w.getIntValue("WbState") != 1 && w.getIntValue("WbState") != 2) throw new ApiError("该运单已确认送达");
        JSONArray subs = r.list("sub_bucket_info_list");
        if (subs.isEmpty()) throw new ApiError("请填写货物信息");
        JSONObject o = State.find(r.st.orders, "order_id", w.getLongValue("WbOrderId"));
        JSONObject customer = r.st.user(o.getLongValue("user_id"));
        String t = r.st.now();
        w.put("WbState", 3);
        w.put("WbFinishTime", t);
        w.put("bucket_info", subs);
        JSONArray pics = new JSONArray();
        int tong = 0, dong = 0, gun = 0;
        for (int i = 0; i < subs.size(); i++) {
            JSONObject s = subs.getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("order_item_name", o.getString("bucket_type"));
            for (String k : new String[]{"density", "weight", "volume", "gross_weight"}) item.put(k, s.getString(k) == null ? "" : s.getString(k));
            item.put("expect_amount", o.getString("expect_amount"));
            item.put("consignee", o.getString("consignee"));
            JSONArray urls = new JSONArray();
            for (int slot = 0; slot < 3; slot++) {
                String key = photoKey(w, s.getString("bucket_code"), slot);
                if (r.st.files.containsKey(key)) urls.add("files/" + key);
            }
            item.put("pic_url", urls);
            pics.add(item);
            tong += s.getIntValue("backTongCount");
            dong += s.getIntValue("backDongCount");
            gun += s.getIntValue("backGunCount");
        }
        o.put("pic_list", pics);
        o.put("nozzle_num", r.num("nozzle_num"));
        String type = o.getString("product_type");
        int num = o.getIntValue("buy_num");
        add(customer, "bucket", "bucket".equals(type) ? num : 0);
        add(customer, "ibc", "ibc".equals(type) ? num : 0);
        add(customer, "nozzle", r.num("nozzle_num"));
        if (tong != 0 || dong != 0 || gun != 0) r.st.addRecovery(customer, r.user, tong, dong, gun);
        r.msg = "送货完成";
        return null;
    }

    private static void add(JSONObject customer, String kind, int n) {
        String k = "no_returned_" + kind + "_num";
        customer.put(k, customer.getIntValue(k) + n);
    }

    // ---- D4-D5 car and "我的" ----

    static JSONObject car(Req r) {
        List<JSONObject> cars = State.where(r.st.cars, "user_id", r.uid());
        return cars.isEmpty() ? null : cars.get(cars.size() - 1);
    }

    static Object saveCar(Req r) {
        String name = r.str("driver_name").trim(), plate = r.str("car_number").trim();
        if (name.isEmpty() || plate.isEmpty()) throw new ApiError("请填写司机姓名和车牌号");
        JSONObject c = State.find(r.st.cars, "car_info_id", r.id("car_info_id"));
        if (r.id("car_info_id") != 0 && (c == null || c.getLongValue("user_id") != r.uid())) throw new ApiError("车辆不存在");
        if (c == null) {
            c = new JSONObject(true).fluentPut("car_info_id", r.st.id()).fluentPut("user_id", r.uid());
            r.st.cars.add(c);
        }
        c.put("car_number", plate);
        c.put("driver_name", name);
        r.msg = "保存成功";
        return null;
    }

    static Object mine(Req r) {
        JSONObject c = car(r);
        JSONObject d = new JSONObject(true);
        d.put("user_info", State.userInfo(r.user));
        d.put("car_info", c == null ? null : ClientsApi.carRow(c));
        d.put("notice_un_read_num", r.st.unread(r.user));
        d.put("sales_service_hotline", r.st.config.getString("sales_service_hotline"));
        return d;
    }

    // ---- D8 containers ----

    /** Containers taken back from (or, negative nozzle_num, guns lent to) the customer of that phone; the
     *  customer's counts change when they confirm the entry (clients/returned_bucket_info). */
    static Object recovery(Req r) {
        JSONObject c = r.st.userByPhone(r.str("phone_num").trim());
        if (c == null || c.getIntValue("role") != 1) throw new ApiError("该手机号不是客户账号");
        if (r.num("bucket_num") == 0 && r.num("ibc_num") == 0 && r.num("nozzle_num") == 0) throw new ApiError("请输入数量");
        r.st.addRecovery(c, r.user, r.num("bucket_num"), r.num("ibc_num"), r.num("nozzle_num"));
        r.msg = "提交成功";
        return null;
    }
}
