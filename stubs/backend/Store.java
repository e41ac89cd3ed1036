package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the app's backend storage: the shipped data file (city, districts, shops with their
 * categories and home modules, products, promotions, coupons, config) and what the app sends during
 * a run (users by phone, sessions, sent log-in codes), kept in memory; each user is one JSON object
 * holding its addresses, cart, deals, coupons, messages, cash flow and feedback.
 */
final class Store {
    final JSONObject data;
    final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() / 1000 * 10);
    private final SecureRandom random = new SecureRandom();

    Store(InputStream in) throws Exception {
        data = JSON.parseObject(new String(Wire.read(in), StandardCharsets.UTF_8));
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    /** Writes a new log-in code for the phone to the log; nothing is sent. */
    String sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        Main.log("auth code for " + phone + ": " + code);
        return code;
    }

    /** Whether the code is the one last sent to the phone: the right one is used up, a wrong try leaves it. */
    boolean useCode(String phone, String code) {
        return code.equals(codes.get(phone)) && codes.remove(phone) != null;
    }

    /** The user with the phone, made on first log-in with the data file's starting balance and coupons. */
    synchronized JSONObject login(String phone) {
        JSONObject u = users.get(phone);
        if (u == null) {
            u = new JSONObject();
            u.put("uid", String.valueOf(nextId()));
            u.put("phone", phone);
            u.put("name", "");
            u.put("created", System.currentTimeMillis());
            u.put("isNew", true);
            u.put("balance", data.getJSONObject("newUser").getIntValue("balance"));
            JSONArray coupons = new JSONArray();
            for (Object c : data.getJSONArray("coupons")) {
                JSONObject vo = ((JSONObject) c).clone();
                vo.put("status", 0);
                vo.put("isNew", true);
                coupons.add(vo);
            }
            for (String k : new String[] {"addresses", "deals", "messages", "cashflow", "feedback"}) u.put(k, new JSONArray());
            u.put("coupons", coupons);
            u.put("cart", new JSONObject(true));
            users.put(phone, u);
        } else {
            u.put("isNew", false);
        }
        String session = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.values().remove(phone);
        sessions.put(session, phone);
        u.put("sessionId", session);
        return u;
    }

    JSONObject userOf(String session) {
        String phone = session == null ? null : sessions.get(session);
        return phone == null ? null : users.get(phone);
    }

    JSONObject shop(String shopId) {
        return find(data.getJSONArray("shops"), "shopId", shopId);
    }

    /** A product by id, or one of a product's options (relProducts). */
    JSONObject product(String pid) {
        JSONObject p = find(data.getJSONArray("products"), "pid", pid);
        for (Object o : data.getJSONArray("products"))
            if (p == null && ((JSONObject) o).containsKey("relProducts")) p = find(((JSONObject) o).getJSONArray("relProducts"), "pid", pid);
        return p;
    }

    static JSONObject find(JSONArray list, String key, Object value) {
        for (Object o : list) if (String.valueOf(value).equals(String.valueOf(((JSONObject) o).get(key)))) return (JSONObject) o;
        return null;
    }

    /** Products of a shop (and category when given), in data-file order. */
    List<JSONObject> products(String shopId, String cid) {
        List<JSONObject> r = new ArrayList<>();
        for (Object o : data.getJSONArray("products")) {
            JSONObject p = (JSONObject) o;
            if ((shopId == null || shopId.equals(p.getString("shopId")))
                    && (cid == null || p.getJSONArray("categoryIds").contains(cid))) r.add(p);
        }
        return r;
    }

    /** Metres between two points given as lng, lat. */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2)), y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371000;
    }
}
