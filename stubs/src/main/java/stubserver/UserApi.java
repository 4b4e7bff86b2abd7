// Part of the stand-in for the app's backend (api/v1/...), which can't be had.
// api/v1/user/*: verification codes, login, registration, password reset (all before login, no token).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

final class UserApi {
    private static final SecureRandom RND = new SecureRandom();

    static void register(Api api) {
        api.open("api/v1/user/send_ver_code.do", UserApi::sendCode);
        api.open("api/v1/user/login.do", UserApi::login);
        api.open("api/v1/user/register.do", UserApi::registerUser);
        api.open("api/v1/user/findpwd.do", UserApi::findPwd);
    }

    /** code_type 1 register, 2 login, 3 reset password; the code goes to the log in place of an SMS. */
    static Object sendCode(Req r) {
        String phone = r.str("user_phone");
        int type = r.num("code_type");
        if (type < 1 || type > 3) throw new ApiError("验证码类型错误");
        if (!phone.matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
        boolean known = r.st.userByPhone(phone) != null;
        if (type == 1 && known) throw new ApiError("该手机号已注册");
        if (type != 1 && !known) throw new ApiError("该手机号未注册");
        String code = String.format("%06d", RND.nextInt(1000000));
        r.st.codes.put(phone + ":" + type, new JSONObject()
                .fluentPut("code", code).fluentPut("expires", System.currentTimeMillis() + 10 * 60 * 1000L));
        System.out.println("[stubserver] SMS to " + phone + " (code_type " + type + "): verification code " + code);
        r.msg = "获取验证码成功";
        return null;
    }

    static Object login(Req r) {
        String phone = r.str("user_phone");
        JSONObject u = r.st.userByPhone(phone);
        if ("code".equals(r.str("verify_type"))) {
            if (u == null) throw new ApiError("该手机号未注册");
            r.st.checkCode(phone, 2, r.str("ver_code"));
        } else if (u == null || !u.getString("pwd").equals(r.str("user_pwd"))) {
            throw new ApiError("手机号或密码错误");
        }
        String token = String.format("%016x%016x", RND.nextLong(), RND.nextLong());
        r.st.tokens.put(token, u.getLongValue("id"));
        int role = u.getIntValue("role");
        JSONObject d = new JSONObject(true);
        d.put("user_role_id", role);
        d.put("access_token", token);
        d.put("exp", (int) (System.currentTimeMillis() / 1000 + 7 * 24 * 3600));
        // A stand-in grants no licence; the app only stores the flag.
        d.put("licensed", false);
        d.put("user_name", u.getString("name"));
        d.put("user_phone", u.getString("phone"));
        d.put("user_sex", String.valueOf(u.getIntValue("sex")));
        JSONObject roleRow = new JSONObject(true).fluentPut("Id", role)
                .fluentPut("UrRoleName", role < State.ROLE_NAMES.length ? State.ROLE_NAMES[role] : "").fluentPut("State", 1);
        d.put("role_list", new JSONArray().fluentAdd(roleRow));
        r.msg = "登录成功";
        return d;
    }

    /** A self-registered user is a customer; an invite code links him to that salesman. */
    static Object registerUser(Req r) {
        String phone = r.str("user_phone");
        if (r.st.userByPhone(phone) != null) throw new ApiError("该手机号已注册");
        r.st.checkCode(phone, 1, r.str("ver_code"));
        JSONObject u = r.st.newUser(phone, r.str("user_pwd"), 1, r.str("real_name"));
        for (JSONObject s : r.st.users)
            if (!r.str("invite_code").isEmpty() && r.str("invite_code").equals(s.getString("invite_code")))
                u.put("inviter_id", s.getLongValue("id"));
        r.msg = "注册成功";
        return null;
    }

    static Object findPwd(Req r) {
        JSONObject u = r.st.userByPhone(r.str("user_phone"));
        if (u == null) throw new ApiError("该手机号未注册");
        r.st.checkCode(r.str("user_phone"), 3, r.str("ver_code"));
        u.put("pwd", r.str("user_pwd"));
        r.msg = "密码修改成功";
        return null;
    }
}
