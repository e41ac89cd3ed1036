package backend;

import com.alibaba.fastjson.JSONObject;

/** Test access to the stand-in's users: a log-in code as the stand-in sends it, and a user's kept state. */
public final class Users {
    public static String sendCode(Main backend, String phone) {
        return backend.api.store.sendCode(phone);
    }

    public static JSONObject user(Main backend, String phone) {
        return backend.api.store.users.get(phone);
    }
}
