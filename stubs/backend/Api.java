package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's backend services: the API methods the screens call, answered from the
 * data file and from what the app sent earlier in the run (see Store). Parameters are read under
 * their long names, or the short ones where the app may send those. A method that needs a user
 * answers code -3 without a valid session cookie "s".
 */
final class Api {
    interface Method {
        Object run(JSONObject p, JSONObject u) throws Exception;
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int NEW = 20, PAID = 31, DONE = 4, CANCELLED = 7;
    static final int BUYING = 1, DELIVERING = 2;
    final Store store;
    Pipe pipe;
    private final Map<String, Method> methods = new HashMap<>();

    Api(Store store) {
        this.store = store;
        Account.register(this);
        Shops.register(this);
        Deals.register(this);
        Addresses.register(this);
    }

    void on(String name, Method m) {
        methods.put(name, m);
    }

    /** The answer envelope for one call, or null for a method this server does not know. */
    JSONObject call(String name, JSONObject p, String session, Map<String, byte[]> files) {
        Method m = methods.get(name);
        JSONObject config = store.data.getJSONObject("config");
        if (m == null && !config.containsKey(name)) return null;
        JSONObject env = new JSONObject(true);
        p.put("_files", files);
        try {
            Object r;
            synchronized (store) {
                r = m != null ? m.run(p, store.userOf(session)) : config.get(name);
            }
            env.put("c", 0);
            env.put("r", r);
            if (r instanceof JSONObject && ((JSONObject) r).containsKey("sessionId") && name.equals("oauth"))
                env.put("v", ((JSONObject) r).getString("sessionId"));
        } catch (Fail f) {
            env.put("c", f.code);
            env.put("e", f.getMessage());
        } catch (Exception e) {
            Main.log(name + " failed: " + e);
            env.put("c", 1);
            env.put("e", String.valueOf(e));
        }
        return env;
    }

    static JSONObject user(JSONObject u) {
        if (u == null) throw new Fail(-3, "not logged in");
        return u;
    }

    /** A profile or address edit; true once kept. */
    static boolean set(JSONObject o, String key, Object value) {
        user(o).put(key, value);
        return true;
    }

    /** A parameter under its long name, else its short one. */
    static Object arg(JSONObject p, String name, String shortName) {
        return p.containsKey(name) ? p.get(name) : p.get(shortName);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static List<JSONObject> page(List<JSONObject> list, JSONObject p, String offsetName) {
        int from = Math.min(p.getIntValue(offsetName), list.size()), count = p.containsKey("count") ? p.getIntValue("count") : 20;
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + count)));
    }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> r = new ArrayList<>();
        for (Object o : a) r.add((JSONObject) o);
        return r;
    }

    /** Keeps a message for the user and pushes it down the pipe when one is open, else it waits for loadOfflineMsg. */
    void notify(JSONObject u, JSONObject msg) {
        msg.put("msgId", String.valueOf(store.nextId()));
        msg.put("createTime", System.currentTimeMillis());
        msg.put("toId", u.getString("uid"));
        u.getJSONArray("messages").add(msg);
        boolean pushed = pipe != null && pipe.push(u.getString("uid"), msg);
        Main.log((pushed ? "pushed " : "kept ") + msg);
        if (pushed) msg.put("sent", true);
    }

    static Comparator<JSONObject> by(String field) {
        return Comparator.comparingLong(o -> o.getLongValue(field));
    }
}
