// Part of the stand-in for the app's backend (api/v1/...), which can't be had.
// api/v1/sale/*: the salesman's clients (customers registered with his invite code), visits, their orders
// by state, notices and profile.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class SaleApi {
    private static final String P = "api/v1/sale/";
    /** The salesman's bonus on a finished order of his client. */
    private static final BigDecimal BONUS_RATE = new BigDecimal("0.01");
    /** A client with no open order whose last order (or registration) is this old is lost. */
    private static final long LOST_AFTER = 30L * 24 * 3600 * 1000;

    static void register(Api api) {
        api.auth(P + "qry_client_list.do", SaleApi::clients);
        api.auth(P + "visit_client.do", SaleApi::visit);
        api.auth(P + "qry_client_order_list.do", SaleApi::orders);
        api.auth(P + "qry_sale_notice_list.do", r -> r.st.noticeList(r.user, 0, r.str("publish_time")));
        api.auth(P + "set_sale_notice_readed.do", ClientsApi::setNoticeRead);
        api.auth(P + "qry_sale_mine.do", r -> new JSONObject(true).fluentPut("user_info", State.userInfo(r.user))
                .fluentPut("invite_code", r.user.getString("invite_code") == null ? "" : r.user.getString("invite_code"))
                .fluentPut("notice_un_read_num", r.st.unread(r.user))
                .fluentPut("sales_service_hotline", r.st.config.getString("sales_service_hotline")));
    }

    static List<JSONObject> clientsOf(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : State.where(r.st.users, "inviter_id", r.uid())) if (u.getIntValue("role") == 1) out.add(u);
        return out;
    }

    static Object clients(Req r) {
        String today = State.fmt(System.currentTimeMillis()).substring(0, 10);
        JSONArray list = new JSONArray();
        for (JSONObject c : Api.page(clientsOf(r), "regist_time", "", 0)) {
            String last = c.getString("regist_time");
            boolean open = false;
            for (JSONObject o : State.where(r.st.orders, "user_id", c.getLongValue("id"))) {
                open |= o.getIntValue("order_state") == 1;
                if (o.getString("shopping_time").compareTo(last) > 0) last = o.getString("shopping_time");
            }
            long lostAt = java.sql.Timestamp.valueOf(last).getTime() + LOST_AFTER;
            boolean lost = !open && lostAt < System.currentTimeMillis();
            String visited = c.getString("visit_time") == null ? "" : c.getString("visit_time");
            JSONObject o = new JSONObject(true);
            o.put("client_id", c.getString("id"));
            o.put("client_name", c.getString("name"));
            o.put("client_regist_time", c.getString("regist_time"));
            o.put("client_state_desc", lost ? "已流失" : open ? "已下单" : "未下单");
            o.put("recently_visit_time", visited);
            o.put("client_lost_time", lost ? State.fmt(lostAt) : "");
            o.put("visit_state", visited.startsWith(today) ? "1" : "0");
            list.add(o);
        }
        return new JSONObject(true).fluentPut("client_list", list);
    }

    /** Marks the client visited today (visit_state "1" until the day ends). */
    static Object visit(Req r) {
        JSONObject c = null;
        for (JSONObject u : clientsOf(r)) if (u.getLongValue("id") == r.id("client_id")) c = u;
        if (c == null) throw new ApiError("客户不存在");
        c.put("visit_time", r.st.now());
        r.msg = "拜访成功";
        return null;
    }

    /** order_type "0" clients without orders, "1" open, "2" finished, "3" cancelled orders of his clients. */
    static Object orders(Req r) {
        int type = r.num("order_type");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : clientsOf(r)) {
            List<JSONObject> mine = State.where(r.st.orders, "user_id", c.getLongValue("id"));
            if (type == 0 && mine.isEmpty()) rows.add(row(c, c.getString("regist_time"), "未下单", "", "", ""));
            for (JSONObject o : mine) {
                int s = o.getIntValue("order_state");
                if (type == 1 && s == 1) {
                    JSONObject w = r.st.waybillOf(o);
                    String desc = w != null ? State.wbStateDesc(w) : o.getIntValue("farp_stage") == 1 ? "待加油" : "待派单";
                    rows.add(row(c, o.getString("shopping_time"), desc, "", "", ""));
                } else if (type == 2 && s == 3) {
                    rows.add(row(c, o.getString("finish_time"), "已完成",
                            State.money(State.dec(o.get("expect_amount")).multiply(BONUS_RATE)), "", r.url(o.getString("contract_url"))));
                } else if (type == 3 && s == 4) {
                    rows.add(row(c, o.getString("cancel_time"), "已取消", "", o.getString("order_cancel_reason"), ""));
                }
            }
        }
        return new JSONObject(true).fluentPut("client_order_list", Api.page(rows, "operate_time", r.str("operate_time"), 10));
    }

    static JSONObject row(JSONObject c, String time, String desc, String bonus, String reason, String url) {
        JSONObject o = new JSONObject(true);
        o.put("client_name", c.getString("name"));
        o.put("operate_time", time == null ? "" : time);
        o.put("order_state_desc", desc);
        o.put("bonus", bonus);
        o.put("order_cancel_reason", reason == null ? "" : reason);
        o.put("agreement_url", url);
        return o;
    }
}
