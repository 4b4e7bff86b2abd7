// Part of the stand-in for the app's backend (api/v1/...), which can't be had.
// All in-memory state, loaded from seed.json on every start, plus the shapes shared by the endpoint groups.
// Api.call holds the lock on this object while a handler runs, so handlers need no locking of their own.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class State {
    public static final String[] ROLE_NAMES = {"", "客户", "司机", "调度", "业务员", "加油点员工", "仓库管理员"};

    /** Static configuration: hotline, prices, banners, notice texts, region list. */
    public final JSONObject config;
    /** {id, role 1..6, phone, pwd, name, sex}; customer: balance, fuel_card_balance, account_type, addr_id,
     *  inviter_id, regist_time, farp_oil_volume, no_returned_bucket_num/_ibc_num/_nozzle_num;
     *  driver: warehouse_id; salesman: invite_code; farp staff: farp_id. */
    public final List<JSONObject> users;
    /** Catalogue, GoodsList shape: bucket_type_id, product_type_name, bucket_type, bucket_desc, bucket_pic, ... */
    public final List<JSONObject> products;
    /** Refuelling points: farp_id, farp_name, farp_pic, rec_addr_id, consignee, phone_num, region,
     *  complete_address, reserves, reserves_unit. */
    public final List<JSONObject> farps;
    /** Station reserve log, newest last: farp_id, Action "1|2|3", FarpId, StorageOld, StorageNew, Remark, CreateTime. */
    public final List<JSONObject> farpLog;
    /** sot_id, sto_name, sto_addr, sto_region, storekeeper_id, bucket_num, irc_num, gun_num (ints). */
    public final List<JSONObject> warehouses;
    /** Oil stock entries: warehouse_id, code, oil_type, product_phase, stock_code, stock_density, stock_time,
     *  stock_weight, stock_volume. */
    public final List<JSONObject> stock;
    /** warehouse_id, Action, FarpId, StorageOld, StorageNew, Remark, CreateTime, consignee. */
    public final List<JSONObject> warehouseLog;
    /** notice_id, roles [role ids], user_id (0 = everyone of those roles), notice_type (1 system, 2 fine),
     *  title, content, publish_time, pic_url []. Read flags are in {@link #read}. */
    public final List<JSONObject> notices;
    /** Customer addresses: rec_addr_id (= id), user_id, consignee, phone_num, region, complete_address, city, district. */
    public final List<JSONObject> addresses;
    /** Cars: car_info_id, user_id (the customer for plates, the driver for his car), car_number, driver_name. */
    public final List<JSONObject> cars;
    /** Cart rows: shopping_car_id, user_id, bucket_type_id, buy_num, distribution_state, tax_include_state. */
    public final List<JSONObject> cart;
    /** Orders, see {@link #newOrder}; order_state 1 open, 3 finished, 4 cancelled. farp orders (product_type
     *  "farp") carry farp_id, car_info_id and farp_stage 0 booked, 1 dispatched to the station, 2 refuelled.
     *  Orders the keeper decided carry verify_type agree | overrule. */
    public final List<JSONObject> orders;
    /** Waybills, see {@link #newWaybill}: the waybill_info keys plus self_pickup (bool). */
    public final List<JSONObject> waybills;
    /** Customer bills (BalanceInfo keys, all strings) plus user_id and order_id (0: none). */
    public final List<JSONObject> bills;
    /** user_id, recharge_money, recharge_time, recharge_type "1|2". */
    public final List<JSONObject> recharges;
    /** Container ledger entries: confirm_info_id, user_id (customer), driver_id, driver_name, bucket_num, ibc_num,
     *  nozzle_num (negative = guns lent), recovery_num, recovery_time, confirm_key, returned, returned_time. */
    public final List<JSONObject> recoveries;
    /** user_account_id, user_account_pid (main user id), phone_num, money, user_name. */
    public final List<JSONObject> subAccounts;
    /** Verification-picture upload targets: upload_id, user_id, key (file key), accepted, accept_time. */
    public final List<JSONObject> uploads;
    /** Read flags, "userId:noticeId". */
    public final Set<String> read = new HashSet<>();
    /** The time of the last row of every page of a paged list Api.page has answered with: the cursors screens send for their next page. */
    public final Set<String> cursors = new HashSet<>();
    /** token -> user id. */
    public final Map<String, Long> tokens = new HashMap<>();
    /** "phone:code_type" -> {code, expires (epoch ms)}. */
    public final Map<String, JSONObject> codes = new HashMap<>();
    /** Uploaded files by key; served at files/KEY. Keys under "art/" that are absent are drawn as placeholders. */
    public final Map<String, byte[]> files = new HashMap<>();

    private long nextId = 1000;
    private long lastTime;
    /** When the stand-in started: a screen's own "now" is never earlier. */
    public final String started = fmt(System.currentTimeMillis());

    State(JSONObject seed) {
        config = seed.getJSONObject("config");
        users = list(seed, "users");
        products = list(seed, "products");
        farps = list(seed, "farps");
        farpLog = list(seed, "farp_log");
        warehouses = list(seed, "warehouses");
        stock = list(seed, "stock");
        warehouseLog = list(seed, "warehouse_log");
        notices = list(seed, "notices");
        addresses = list(seed, "addresses");
        cars = list(seed, "cars");
        cart = list(seed, "cart");
        orders = list(seed, "orders");
        waybills = list(seed, "waybills");
        bills = list(seed, "bills");
        recharges = list(seed, "recharges");
        recoveries = list(seed, "recoveries");
        subAccounts = list(seed, "sub_accounts");
        uploads = list(seed, "uploads");
        for (JSONObject r : list(seed, "read")) read.add(r.getLongValue("user_id") + ":" + r.getLongValue("notice_id"));
    }

    static State fromSeed() {
        try (InputStream in = State.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new State(JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8), Feature.OrderedField));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<JSONObject> list(JSONObject seed, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = seed.getJSONArray(key);
        if (a != null) for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    // ---- ids, times, money ----

    /** A new id, unique over all records, within int range. */
    public long id() {
        return nextId++;
    }

    public static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** "Now", strictly later than any time handed out before, so cursors neither skip nor repeat rows. */
    public String now() {
        long sec = Math.max(System.currentTimeMillis() / 1000, lastTime + 1);
        lastTime = sec;
        return fmt(sec * 1000);
    }

    public static BigDecimal dec(Object v) {
        String s = v == null ? "" : v.toString().trim();
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Substring search: true for an empty key or when any value's text contains it. */
    public static boolean matches(String key, Object... values) {
        if (key == null || key.trim().isEmpty()) return true;
        for (Object v : values) if (v != null && String.valueOf(v).contains(key.trim())) return true;
        return false;
    }

    // ---- lookups ----

    public static JSONObject find(List<JSONObject> rows, String key, long id) {
        for (JSONObject o : rows) if (o.getLongValue(key) == id) return o;
        return null;
    }

    /** find(), or refuse with msg. */
    public static JSONObject get(List<JSONObject> rows, String key, long id, String msg) {
        JSONObject o = find(rows, key, id);
        if (o == null) throw new ApiError(msg);
        return o;
    }

    /** Rows whose key holds the given number (e.g. user_id). */
    public static List<JSONObject> where(List<JSONObject> rows, String key, long id) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : rows) if (o.getLongValue(key) == id) out.add(o);
        return out;
    }

    public JSONObject user(long id) {
        return find(users, "id", id);
    }

    public JSONObject userByPhone(String phone) {
        for (JSONObject u : users) if (u.getString("phone").equals(phone)) return u;
        return null;
    }

    /** {user_name, sex, phone_num} as the "我的" pages read it. */
    public static JSONObject userInfo(JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("user_name", u.getString("name"));
        o.put("sex", u.getIntValue("sex"));
        o.put("phone_num", u.getString("phone"));
        return o;
    }

    public JSONObject newUser(String phone, String pwd, int role, String name) {
        JSONObject u = new JSONObject(true);
        u.put("id", id());
        u.put("role", role);
        u.put("phone", phone);
        u.put("pwd", pwd);
        u.put("name", name);
        u.put("sex", 1);
        u.put("balance", "0.00");
        u.put("fuel_card_balance", "0.00");
        u.put("account_type", role == 1 ? 1 : 0);
        u.put("addr_id", 0);
        u.put("regist_time", now());
        u.put("farp_oil_volume", "0");
        u.put("no_returned_bucket_num", 0);
        u.put("no_returned_ibc_num", 0);
        u.put("no_returned_nozzle_num", 0);
        users.add(u);
        return u;
    }

    /** Checks and uses up the code sent by send_ver_code for phone and type. */
    public void checkCode(String phone, int type, String code) {
        JSONObject c = codes.get(phone + ":" + type);
        if (c == null || !c.getString("code").equals(code) || c.getLongValue("expires") < System.currentTimeMillis())
            throw new ApiError("验证码错误或已过期");
        codes.remove(phone + ":" + type);
    }

    /** The code last sent to phone for type (for tests), or null. */
    public String lastCode(String phone, int type) {
        JSONObject c = codes.get(phone + ":" + type);
        return c == null ? null : c.getString("code");
    }

    // ---- notices ----

    /** The notices the user sees; type 0 = every type. */
    public List<JSONObject> noticesFor(JSONObject u, int type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : notices) {
            boolean role = n.getJSONArray("roles").contains(u.getIntValue("role"));
            long to = n.getLongValue("user_id");
            if (role && (to == 0 || to == u.getLongValue("id")) && (type == 0 || n.getIntValue("notice_type") == type))
                out.add(n);
        }
        return out;
    }

    public boolean isRead(JSONObject u, long noticeId) {
        return read.contains(u.getLongValue("id") + ":" + noticeId);
    }

    public int unread(JSONObject u) {
        int n = 0;
        for (JSONObject o : noticesFor(u, 0)) if (!isRead(u, o.getLongValue("notice_id"))) n++;
        return n;
    }

    /** notice_state 1 marks read, 0 unread. */
    public void markRead(JSONObject u, JSONArray ids, int state) {
        for (int i = 0; i < ids.size(); i++) {
            String k = u.getLongValue("id") + ":" + ids.getLongValue(i);
            if (state == 1) read.add(k);
            else read.remove(k);
        }
    }

    /** {notice_list: [...]} one page on publish_time; the shape of every notice-list endpoint. */
    public JSONObject noticeList(JSONObject u, int type, String cursor) {
        JSONArray list = new JSONArray();
        for (JSONObject n : Api.page(noticesFor(u, type), "publish_time", cursor, 10)) {
            JSONObject o = new JSONObject(true);
            o.put("notice_id", n.getLongValue("notice_id"));
            o.put("title", n.getString("title"));
            o.put("content", n.getString("content"));
            o.put("publish_time", n.getString("publish_time"));
            o.put("read_flag", isRead(u, n.getLongValue("notice_id")) ? 1 : 0);
            o.put("notice_type", n.getIntValue("notice_type"));
            o.put("pic_url", n.getJSONArray("pic_url") == null ? new JSONArray() : n.getJSONArray("pic_url"));
            list.add(o);
        }
        return new JSONObject(true).fluentPut("notice_list", list);
    }

    // ---- farps, warehouses ----

    public JSONObject farp(long id) {
        return find(farps, "farp_id", id);
    }

    /** The station's address text, from its address record (farp/farp_addr.do). */
    public static String farpAddress(JSONObject f) {
        return (f.getString("region") + " " + f.getString("complete_address")).trim();
    }

    /** The warehouse's address text, region first like farpAddress. */
    public static String warehouseAddress(JSONObject wh) {
        return (wh.getString("sto_region") + " " + wh.getString("sto_addr")).trim();
    }

    public JSONObject warehouse(long id) {
        return find(warehouses, "sot_id", id);
    }

    public JSONObject warehouseOfKeeper(long storekeeperId) {
        return find(warehouses, "storekeeper_id", storekeeperId);
    }

    // ---- orders and waybills ----

    /** A new open order of the user with id, code and times; the caller fills in the product fields. */
    public JSONObject newOrder(JSONObject u, String productType) {
        long id = id();
        String t = now();
        JSONObject o = new JSONObject(true);
        o.put("order_id", id);
        o.put("user_id", u.getLongValue("id"));
        o.put("order_code", "OD" + t.replaceAll("\\D", "").substring(0, 8) + id);
        o.put("shopping_time", t);
        o.put("order_time", t);
        o.put("product_type", productType);
        o.put("order_state", 1);
        o.put("consignee", u.getString("name"));
        o.put("phone_num", u.getString("phone"));
        o.put("warehouse_id", 0);
        o.put("pic_list", new JSONArray());
        orders.add(o);
        return o;
    }

    /** A waybill for the order. Self-pickup waybills go to the first warehouse at once (WbState 1). */
    public JSONObject newWaybill(JSONObject order, boolean selfPickup) {
        long id = id();
        JSONObject w = new JSONObject(true);
        w.put("Id", id);
        w.put("WbCode", "WB" + order.getString("shopping_time").replaceAll("\\D", "").substring(0, 8) + id);
        w.put("WbOrderId", order.getLongValue("order_id"));
        w.put("WbState", 0);
        w.put("State", 1);
        w.put("WbDriverUserId", 0);
        w.put("WbStorekeeperUserId", 0);
        w.put("WbPicketUserId", 0);
        w.put("WbReceiverName", order.getString("consignee"));
        w.put("WbPicketTime", "");
        w.put("WbFinishTime", "");
        w.put("WbDispatchTime", "");
        w.put("WbEstimateTime", "");
        w.put("MentionCode", "");
        w.put("dispatche_time", "");
        w.put("self_pickup", selfPickup);
        if (selfPickup && !warehouses.isEmpty()) {
            JSONObject wh = warehouses.get(0);
            order.put("warehouse_id", wh.getLongValue("sot_id"));
            w.put("WbStorekeeperUserId", wh.getLongValue("storekeeper_id"));
            w.put("WbState", 1);
        }
        waybills.add(w);
        return w;
    }

    public JSONObject waybillOf(JSONObject order) {
        return find(waybills, "WbOrderId", order.getLongValue("order_id"));
    }

    public static final String[] WB_STATES = {"待派单", "待派车", "配送中", "已送达", "已完成", "已取消"};

    public static String wbStateDesc(JSONObject w) {
        int s = w.getIntValue("WbState");
        if (s == 1 && w.getBooleanValue("self_pickup")) return "待提货";
        return s >= 0 && s < WB_STATES.length ? WB_STATES[s] : "";
    }

    /** The waybill_info shape. */
    public static JSONObject waybillInfo(JSONObject w) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"Id", "WbCode", "WbOrderId", "WbState", "State", "WbDriverUserId",
                "WbStorekeeperUserId", "WbPicketUserId", "WbReceiverName", "WbPicketTime", "WbFinishTime",
                "WbDispatchTime", "WbEstimateTime", "MentionCode", "dispatche_time"})
            o.put(k, w.get(k));
        o.put("wb_state_desc", wbStateDesc(w));
        return o;
    }

    /** The driver_info shape (never the password). */
    public static JSONObject driverInfo(JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("Id", u.getLongValue("id"));
        o.put("UiName", u.getString("name"));
        o.put("UiSex", u.getIntValue("sex"));
        o.put("UiPhone", u.getString("phone"));
        o.put("UiPhoneType", 0);
        o.put("State", 1);
        o.put("UiUserAccountId", u.getLongValue("id"));
        o.put("UiPwd", "");
        return o;
    }

    private static final String[] ORDER_STATES = {"", "待收货", "", "已完成", "已取消"};

    /** The order_info shape (superset read by customer, dispatch, storage and saler screens). */
    public JSONObject orderInfo(JSONObject o, Req r) {
        JSONObject d = new JSONObject(true);
        boolean farpOrder = "farp".equals(o.getString("product_type"));
        for (String k : new String[]{"order_id", "order_code", "shopping_time", "order_time", "order_state",
                "product_type", "bucket_type", "buy_num", "commodity_unit", "unit_price", "expect_amount",
                "consignee", "phone_num", "rec_region", "rec_complete_address", "oil_volume_num"})
            d.put(k, o.get(k) == null ? "" : o.get(k));
        int state = o.getIntValue("order_state");
        d.put("order_state_desc", state >= 0 && state < ORDER_STATES.length ? ORDER_STATES[state] : "");
        d.put("distribution_state_desc", farpOrder ? "" : o.getIntValue("distribution_state") == 1 ? "自提" : "物流配送");
        d.put("tax_include_state_desc", farpOrder ? "" : o.getIntValue("tax_include_state") == 1 ? "含税" : "不含税");
        d.put("receipt_address", d.get("rec_complete_address"));
        d.put("pic_url", r.url(o.getString("pic_url")));
        JSONObject w = waybillOf(o);
        d.put("wb_state_desc", w == null ? "" : wbStateDesc(w));
        JSONObject wh = warehouse(o.getLongValue("warehouse_id"));
        d.put("warehouse_name", wh == null ? "" : wh.getString("sto_name"));
        d.put("warehouse_address", wh == null ? "" : warehouseAddress(wh));
        JSONObject f = farpOrder ? farp(o.getLongValue("farp_id")) : null;
        d.put("farp_address", f == null ? "" : farpAddress(f));
        d.put("farp_manager_name", f == null ? "" : f.getString("consignee"));
        d.put("farp_phone", f == null ? "" : f.getString("phone_num"));
        JSONArray plates = new JSONArray();
        JSONObject car = farpOrder ? find(cars, "car_info_id", o.getLongValue("car_info_id")) : null;
        if (car != null) plates.add(car.getString("car_number"));
        else if (o.getString("car_number") != null) plates.add(o.getString("car_number"));
        d.put("car_info", plates);
        d.put("contract_url", r.url(o.getString("contract_url")));
        JSONArray pics = new JSONArray();
        for (Object p : o.getJSONArray("pic_list")) {
            JSONObject item = ((JSONObject) p).clone();
            JSONArray urls = new JSONArray();
            for (Object u : item.getJSONArray("pic_url")) urls.add(r.url((String) u));
            item.put("pic_url", urls);
            pics.add(item);
        }
        d.put("pic_list", pics);
        return d;
    }

    // ---- money and containers ----

    /** Adds amount (negative = charge) to the customer's balance and writes a bill row, of the order if not null. */
    public void book(JSONObject u, BigDecimal amount, String payType, String item, String num, JSONObject order) {
        u.put("balance", money(dec(u.get("balance")).add(amount)));
        String t = now();
        JSONObject b = new JSONObject(true);
        b.put("user_id", u.getLongValue("id"));
        b.put("bucket_type", item);
        b.put("buy_num", num);
        b.put("pay_time", t);
        b.put("amount", money(amount));
        b.put("pay_type", payType);
        b.put("buy_time", t);
        b.put("operate_time", t);
        b.put("order_id", order == null ? 0 : order.getLongValue("order_id"));
        bills.add(b);
    }

    /** A pending container return/loan for the customer, confirmed by clients/returned_bucket_info.do. */
    public JSONObject addRecovery(JSONObject customer, JSONObject driver, int bucket, int ibc, int nozzle) {
        JSONObject e = new JSONObject(true);
        long id = id();
        e.put("confirm_info_id", id);
        e.put("user_id", customer.getLongValue("id"));
        e.put("driver_id", driver.getLongValue("id"));
        e.put("driver_name", driver.getString("name"));
        e.put("bucket_num", bucket);
        e.put("ibc_num", ibc);
        e.put("nozzle_num", nozzle);
        e.put("recovery_num", bucket + ibc + nozzle);
        e.put("recovery_time", now());
        e.put("confirm_key", "RC" + id);
        e.put("returned", false);
        e.put("returned_time", "");
        recoveries.add(e);
        return e;
    }
}
