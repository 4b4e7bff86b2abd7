// Part of the stand-in for the app's backend (api/v1/...), which can't be had.
// Route table (path -> handler), the envelope and the cursor paging shared by all endpoint groups.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class Api {
    /** Returns the envelope's data; null becomes {}. Throw ApiError to refuse. */
    public interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final Handler handler;
        final boolean auth;

        Route(Handler handler, boolean auth) {
            this.handler = handler;
            this.auth = auth;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    /** The state of the request this thread is handling (set by call), for page. */
    private static final ThreadLocal<State> state = new ThreadLocal<>();

    /** An endpoint called before login: no token, Req.user is null. */
    public void open(String path, Handler h) {
        routes.put(path, new Route(h, false));
    }

    /** An endpoint that needs the "token" header; Req.user is the acting user. */
    public void auth(String path, Handler h) {
        routes.put(path, new Route(h, true));
    }

    boolean has(String path) {
        return routes.containsKey(path);
    }

    /** Runs the route under the state's lock and returns the envelope as JSON text. */
    String call(String path, State st, String body, String token, String base) {
        Route route = routes.get(path);
        JSONObject env = new JSONObject(true);
        try {
            Object parsed = body == null || body.trim().isEmpty() ? new JSONObject() : JSON.parse(body);
            if (parsed instanceof String) parsed = JSON.parse((String) parsed);
            if (!(parsed instanceof JSONObject)) throw new ApiError("请求格式错误");
            synchronized (st) {
                state.set(st);
                JSONObject user = null;
                if (route.auth) {
                    Long uid = token == null ? null : st.tokens.get(token);
                    user = uid == null ? null : st.user(uid);
                    if (user == null) throw new ApiError("expired", "登录已过期，请重新登录");
                }
                Req r = new Req(st, (JSONObject) parsed, user, base);
                Object data = route.handler.handle(r);
                env.put("code", "success");
                env.put("msg", r.msg);
                env.put("data", data == null ? new JSONObject() : data);
            }
        } catch (ApiError e) {
            env = error(e.code, e.getMessage());
        } catch (JSONException | NumberFormatException e) {
            env = error("error", "参数错误：" + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            env = error("error", "服务器异常：" + e);
        }
        return JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static JSONObject error(String code, String msg) {
        JSONObject env = new JSONObject(true);
        env.put("code", code);
        env.put("msg", msg);
        env.put("data", new JSONObject());
        return env;
    }

    /**
     * Cursor paging: rows whose time is strictly earlier than the cursor, newest first, at most size
     * (size 0 = all). "" means no bound; so does a device "now" (a cursor no earlier than the
     * stand-in's start), so rows whose times State.now() may have moved ahead of the clock are not
     * hidden, however late the request comes; but a cursor that a page of a paged list (size above
     * 0) ended with (State.cursors) is a screen asking for the next page.
     */
    public static <T> List<T> page(List<T> rows, Function<T, String> time, String cursor, int size) {
        String c = cursor == null ? "" : cursor.trim();
        State st = state.get();
        if (c.compareTo(st.started) >= 0 && !st.cursors.contains(c)) c = "";
        List<T> out = new ArrayList<>();
        for (T t : rows) {
            String v = time.apply(t);
            if (c.isEmpty() || (v != null && v.compareTo(c) < 0)) out.add(t);
        }
        out.sort((a, b) -> String.valueOf(time.apply(b)).compareTo(String.valueOf(time.apply(a))));
        List<T> page = size > 0 && out.size() > size ? new ArrayList<>(out.subList(0, size)) : out;
        if (size > 0 && !page.isEmpty()) st.cursors.add(time.apply(page.get(page.size() - 1)));
        return page;
    }

    public static List<JSONObject> page(List<JSONObject> rows, String timeKey, String cursor, int size) {
        return page(rows, o -> o.getString(timeKey), cursor, size);
    }
}
