// Part of the stand-in for the app's backend (api/v1/...), which can't be had.
// One API request as a handler sees it: the JSON body, the acting user and the state.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class Req {
    public final State st;
    /** The request body, always an object ({} when empty). */
    public final JSONObject body;
    /** The user resolved from the "token" header; null on endpoints registered with Api.open. */
    public final JSONObject user;
    /** "http://host:port/" from the request's Host header. */
    public final String base;
    /** The envelope's msg on success; a handler may set it (e.g. "派车成功"). */
    public String msg = "操作成功";

    Req(State st, JSONObject body, JSONObject user, String base) {
        this.st = st;
        this.body = body;
        this.user = user;
        this.base = base;
    }

    public long uid() {
        return user.getLongValue("id");
    }

    public boolean has(String key) {
        return body.get(key) != null;
    }

    /** A string parameter, "" when absent. */
    public String str(String key) {
        String v = body.getString(key);
        return v == null ? "" : v;
    }

    public int num(String key) {
        return body.getIntValue(key);
    }

    public long id(String key) {
        return body.getLongValue(key);
    }

    /** An array parameter, empty when absent. */
    public JSONArray list(String key) {
        JSONArray a = body.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    /** Absolute URL of a stored relative path ("files/...", "contract/..."); "" stays "". */
    public String url(String rel) {
        if (rel == null || rel.isEmpty() || rel.startsWith("http")) return rel == null ? "" : rel;
        return base + rel;
    }

    /** Where a client PUTs/POSTs a file for the key (e.g. "verify/1001.jpg"). */
    public String uploadUrl(String key) {
        return base + "upload/" + key;
    }

    /** Where the file of the key is served by GET. */
    public String fileUrl(String key) {
        return base + "files/" + key;
    }

    /** fileUrl(key) if a file was uploaded under the key, else "". */
    public String fileUrlIfPresent(String key) {
        return st.files.containsKey(key) ? fileUrl(key) : "";
    }
}
