package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Test access to the backend stand-in's store: the log-in code sent, and a placed order. */
public final class Seed {
    private Seed() { }

    /** Starts the stand-in and points the app's settings at it, as BackendTest does. */
    public static Main start() throws Exception {
        Main m = Main.start(0);
        System.setProperty("prilerio.server", m.httpUrl());
        System.setProperty("prilerio.publicKey", new String(Wire.read(Main.class.getResourceAsStream("server.pub")), "US-ASCII"));
        System.setProperty("prilerio.keyVersion", "1");
        System.setProperty("prilerio.Long", m.wsUrl() + "pipe");
        return m;
    }

    public static void stop(Main m) {
        m.stop();
        for (String name : new String[] {"prilerio.Long", "prilerio.server", "prilerio.publicKey", "prilerio.keyVersion"}) System.clearProperty(name);
    }

    public static String authCode(Main m, String phone) {
        return m.api.store.codes.get(phone);
    }

    /** An unpaid order of one item for the user of the phone; returns its id. */
    public static long deal(Main m, String phone, String shopName, int price) {
        long id = m.api.store.nextId();
        m.api.store.users.get(phone).getJSONArray("deals").add(0, Api.obj("dealId", id, "created", System.currentTimeMillis(),
                "status", Api.NEW, "shopName", shopName, "price", price, "dealPrice", price, "items", new JSONArray(),
                "hasAppraised", false));
        return id;
    }
}
