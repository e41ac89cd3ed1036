/*
 * Registers the account-side API methods on the given Api; each is a lambda that reads the call's
 * parameters p and the session's user u, and answers from the Store's users, sessions and data
 * objects, which it edits in place. Handlers that need a user go through Api.user, which throws
 * Fail -3 when u is null. A few handlers also answer when the user is logged out: the profile
 * cards, the member card, feedback and the reports. Some charge-card and receipt calls return
 * their error as a code field in a normal answer, while others throw a Fail code.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's backend account, address, coupon, message and feedback services
 * (ICustomerService, IAddressService, ICouponService, IMService, IFeedbackService), and the charge
 * cards, member cards, receipts and referrers of the account screens.
 */
final class Account {
    private Account() { }

    static void register(Api api) {
        Store s = api.store;
        api.on("sendAuthCode", (p, u) -> s.sendCode(p.getString("phone")) != null);
        api.on("sendVoiceAuthCode", (p, u) -> s.sendCode(p.getString("phone")) != null);
        api.on("oauth", (p, u) -> {
            String phone = p.getString("phone");
            if (phone == null || !s.useCode(phone, String.valueOf(p.getString("authcode")))) throw new Api.Fail(-26, "wrong auth code");
            JSONObject me = s.login(phone);
            return Api.obj("uid", me.get("uid"), "sessionId", me.get("sessionId"), "name", me.get("name"),
                    "accname", phone, "created", me.get("created"), "isNew", me.get("isNew"));
        });
        api.on("signout", (p, u) -> s.sessions.values().remove(Api.user(u).getString("phone")));
        api.on("changePhone", (p, u) -> {
            String phone = p.getString("phone");
            if (!s.useCode(phone, String.valueOf(p.getString("authcode")))) throw new Api.Fail(-26, "wrong auth code");
            if (s.users.containsKey(phone)) throw new Api.Fail(-24, "phone already used");
            s.users.put(phone, s.users.remove(Api.user(u).getString("phone")));
            s.sessions.replaceAll((k, v) -> v.equals(u.getString("phone")) ? phone : v);
            u.put("phone", phone);
            return true;
        });
        api.on("getCustomerInfo", (p, u) -> Api.obj("id", Api.user(u).get("uid"), "uid", u.getLongValue("uid"), "name", u.get("name"),
                "phone", u.get("phone"), "gender", u.get("gender"), "birthday", u.get("birthday"), "balance", u.get("balance"),
                "created", u.get("created"), "city", s.data.getJSONObject("city").get("code"), "enable", true,
                "deals", u.getJSONArray("deals").size()));
        api.on("setName", (p, u) -> Api.set(u, "name", p.getString("name")));
        api.on("setNameAndGender", (p, u) -> {
            Api.set(u, "name", p.getString("name"));
            return Api.set(u, "gender", p.get("gender"));
        });
        api.on("setBirthday", (p, u) -> Api.set(u, "birthday", p.get("birthday")));
        Api.Method balance = (p, u) -> Api.obj("balance", Api.user(u).getIntValue("balance"), "userCouponNum", usable(u).size());
        api.on("getCustomerAccountInfo", balance);
        api.on("getCustomerBalanceInfo", balance);
        // the profile page's three cards: balance, coupons, invites (the app asks for them logged out too)
        api.on("getIndividualPageConfig", (p, u) -> java.util.Arrays.asList(
                Api.obj("type", 1, "title", "Balance", "subhead", ""),
                Api.obj("type", 2, "title", "Coupons", "subhead", u == null ? "" : usable(u).size() + " to use"),
                Api.obj("type", 3, "title", "Invite friends", "subhead", "Both get " + s.data.getJSONObject("promo").getIntValue("couponValue") / 100 + " off")));
        // the member card that the user's scanned code activated
        api.on("getMemberCardByUid", (p, u) -> u == null ? null : u.get("memberCard"));
        api.on("hasMemberCard", (p, u) -> u != null && u.containsKey("memberCard"));
        api.on("getCustomerCashflowRecords", (p, u) -> {
            List<JSONObject> r = Api.list(Api.user(u).getJSONArray("cashflow"));
            // an order's payment (from the balance: a third party's leaves it unpaid) is a BALANCE bill, which opens the order
            r.replaceAll(c -> Api.obj("amount", c.get("amount"), "date", c.get("created"), "type", "pay".equals(c.get("type")) ? "BALANCE" : c.get("type"), "dealId", c.get("dealId"),
                    "content", c.containsKey("content") ? c.get("content") : c.get("type") + (c.containsKey("dealId") ? " " + c.get("dealId") : "")));
            return Api.page(r, p, "offset");
        });
        api.on("getRefunds", (p, u) -> {
            List<JSONObject> r = Api.list(Api.user(u).getJSONArray("cashflow"));
            r.removeIf(c -> !"refund".equals(c.get("type")));
            r.replaceAll(Account::refund);
            return Api.page(r, p, "offset");
        });
        api.on("rechargeByChargeCard", (p, u) -> {
            JSONObject card = Store.find(s.data.getJSONArray("chargeCards"), "code", p.getString("code"));
            if (card == null) return Api.obj("code", 5, "message", "no such card");
            if (card.getBooleanValue("used")) return Api.obj("code", 6, "message", "card already used");
            card.put("used", true);
            Api.user(u).put("balance", u.getIntValue("balance") + card.getIntValue("amount"));
            u.getJSONArray("cashflow").add(0, Api.obj("amount", card.get("amount"), "created", System.currentTimeMillis(), "type", "recharge", "content", card.get("batchName")));
            api.notify(u, Api.obj("msgType", 115, "flag", 4, "linkType", 3, "internalType", 5,
                    "content", card.get("batchName") + ": " + card.getIntValue("amount") / 100 + " added to your balance"));
            return Api.obj("code", 1, "amount", card.get("amount"), "batchName", card.get("batchName"));
        });
        api.on("getChargeCardBatches", (p, u) -> batches(s));
        api.on("getChargeCardBatch", (p, u) -> Store.find(new JSONArray(new java.util.ArrayList<>(batches(s))), "batchId", p.get("batchId")));
        api.on("buyChargeCard", (p, u) -> {
            JSONObject b = Store.find(new JSONArray(new java.util.ArrayList<>(batches(s))), "batchId", p.get("batchId"));
            if (b == null) return Api.obj("errorCode", 2, "message", "no such card");
            long id = s.nextId();
            ((JSONArray) Api.user(u).computeIfAbsent("charges", k -> new JSONArray())).add(Api.obj("chargeId", id, "batchId", b.get("batchId"), "paid", false));
            Main.log("charge " + id + " for batch " + b.get("batchId") + " by payWay " + p.get("payWay"));
            // the third party's order text (alipay form): the pay stand-in reads nothing of it
            return Api.obj("errorCode", 1, "chargeId", id, "thirdPartPayUrl", "out_trade_no=\"" + id + "\"&total_fee=\"" + b.getIntValue("soldPrice") / 100.0 + "\"");
        });
        api.on("getChargeStatus", (p, u) -> {
            JSONObject c = Store.find((JSONArray) Api.user(u).computeIfAbsent("charges", k -> new JSONArray()), "chargeId", p.get("chargeId"));
            return c != null && c.getBooleanValue("paid") ? 1 : 0;
        });

        api.on("getAddressesByUser", (p, u) -> Api.user(u).getJSONArray("addresses"));
        api.on("save", (p, u) -> {
            JSONObject a = Api.obj("addressId", String.valueOf(s.nextId()), "uid", Api.user(u).getLongValue("uid"));
            u.getJSONArray("addresses").add(0, a);
            return fill(s, a, p);
        });
        api.on("modify", (p, u) -> fill(s, address(u, p), p));
        api.on("modifyAddressType", (p, u) -> Api.set(address(u, p), "label", p.getIntValue("addressType")));
        api.on("deleteAddress", (p, u) -> Api.user(u).getJSONArray("addresses").remove(address(u, p)) ? 1 : 0);

        api.on("loadUserCouponsForVersion_1_7", (p, u) -> Api.obj("userId", Api.user(u).get("uid"), "showHistory", false,
                "userCouponVOList", Api.page(usable(u), p, "offset")));
        api.on("loadAvaliableCoupons", (p, u) -> {
            long total = 0;
            JSONArray prices = p.getJSONArray("prices"), nums = p.getJSONArray("pnums");
            for (int i = 0; prices != null && i < prices.size(); i++) total += prices.getLongValue(i) * nums.getLongValue(i);
            List<JSONObject> r = usable(Api.user(u));
            long sum = total;
            r.removeIf(c -> c.getLongValue("startAmount") > sum);
            // as the older confirmation screen's chooser reads them: the sent products that each covers (all: the data
            // file's coupons name none) with its cut, and the coupons that exclude each other (none)
            JSONObject products = new JSONObject(true), exclusive = new JSONObject(true);
            JSONArray pids = p.getJSONArray("pids");
            for (JSONObject c : r) {
                products.put(c.getString("id"), Api.obj("productIdList", pids == null ? new JSONArray() : pids,
                        "reduceCash", Math.min(c.getLongValue("discountValue"), sum)));
                exclusive.put(c.getString("id"), new JSONArray());
            }
            return Api.obj("pass", true, "userCouponVOList", r, "couponId2ProductIdList", products, "couponId2ExclusiveCouponIdList", exclusive);
        });
        api.on("getCouponByPromoCode", (p, u) -> {
            JSONObject owner = null;
            for (JSONObject o : s.users.values()) if (p.getString("promoCode").equalsIgnoreCase(promoCode(o))) owner = o;
            if (owner == null) return claim(s, Api.user(u), "promoCode", p.getString("promoCode"));
            if (owner == u || Api.user(u).containsKey("referrer")) throw new Api.Fail(6, "this code cannot be used");
            u.put("referrer", owner.getString("uid"));
            int reward = s.data.getJSONObject("promo").getIntValue("promoCodeOwnerReward");
            owner.put("balance", owner.getIntValue("balance") + reward);
            owner.getJSONArray("cashflow").add(0, Api.obj("amount", reward, "created", System.currentTimeMillis(), "type", "reward", "nick", u.get("name"), "phone", u.get("phone")));
            return give(u, s.data.getJSONObject("promo").getJSONObject("consumerCoupon"));
        });
        api.on("scanForCoupons", (p, u) -> claim(s, Api.user(u), "ruleId", p.getString("ruleId")));
        api.on("getPromoInfo", (p, u) -> {
            JSONObject info = s.data.getJSONObject("promo").clone();
            info.remove("consumerCoupon");
            info.put("promoCode", promoCode(Api.user(u)));
            info.put("promoCodeId", u.get("uid"));
            info.put("amount", rewards(u));
            return info;
        });
        api.on("modifyPromoCode", (p, u) -> {
            for (JSONObject o : s.users.values())
                if (o != u && p.getString("promoCode").equalsIgnoreCase(promoCode(o))) throw new Api.Fail(6, "code already taken");
            Api.set(u, "promoCode", p.getString("promoCode"));
            return p.getString("promoCode");
        });
        api.on("setReferrer", (p, u) -> {
            JSONObject owner = null;
            for (JSONObject o : s.users.values())
                if (p.getString("referrerId").equalsIgnoreCase(promoCode(o)) || p.getString("referrerId").equals(o.getString("phone"))) owner = o;
            if (owner == null || owner == Api.user(u)) return 2;
            if (u.containsKey("referrer")) return 1;
            u.put("referrer", owner.getString("uid"));
            return 0;
        });
        api.on("isPromoCodeValid", (p, u) -> !Api.user(u).containsKey("referrer"));
        api.on("getPromoRewardStat", (p, u) -> Api.obj("acceptedAmount", rewards(Api.user(u)), "unAcceptAmount", 0));
        api.on("getRelationUser", (p, u) -> {
            List<JSONObject> r = new java.util.ArrayList<>();
            for (JSONObject o : s.users.values())
                if (Api.user(u).getString("uid").equals(o.getString("referrer"))) r.add(Api.obj("nick", o.get("name"), "phone", o.get("phone"), "gmtCreate", o.get("created")));
            return Api.page(r, p, "offset");
        });
        api.on("getRewardRecordList", (p, u) -> {
            List<JSONObject> r = Api.list(Api.user(u).getJSONArray("cashflow"));
            r.removeIf(c -> !"reward".equals(c.get("type")));
            r.replaceAll(c -> Api.obj("nick", c.get("nick"), "phone", c.get("phone"), "gmtCreate", c.get("created")));
            return Api.page(r, p, "offest");
        });
        api.on("chargeCardDetail", (p, u) -> {
            JSONObject card = Store.find(s.data.getJSONArray("chargeCards"), "code", p.getString("code"));
            if (card == null) throw new Api.Fail(5, "no such card");
            // the card as a recharge offer: code 1 when it can still be used
            return Api.obj("code", card.getBooleanValue("used") ? 6 : 1, "message", card.getBooleanValue("used") ? "card already used" : null,
                    "amount", card.get("amount"), "batchBackAmount", 0, "batchName", card.get("batchName"), "desc", card.get("desc"), "simpleDesc", card.get("simpleDesc"));
        });

        // the messages that have not reached the app: one pushed down its pipe or handed out here is sent
        api.on("loadOfflineMsg", (p, u) -> {
            long from = ((Number) Api.arg(p, "fromTime", "f")).longValue();
            List<JSONObject> r = Api.list(Api.user(u).getJSONArray("messages"));
            r.removeIf(m -> m.getBooleanValue("read") || m.getBooleanValue("sent") || m.getLongValue("createTime") <= from);
            Object limit = Api.arg(p, "limit", "l");
            int n = limit == null || ((Number) limit).intValue() <= 0 ? 100 : ((Number) limit).intValue();
            List<JSONObject> out = new java.util.ArrayList<>();
            for (JSONObject m : r.subList(0, Math.min(n, r.size()))) {
                out.add(m.clone());
                m.put("sent", true);
            }
            return out;
        });
        api.on("sendMessageReceived", (p, u) -> {
            JSONArray ids = new JSONArray();
            for (String k : new String[] {"msgId", "m", "endMsgIds", "em"}) if (p.get(k) instanceof JSONArray) ids.addAll(p.getJSONArray(k));
            JSONArray done = new JSONArray();
            for (Object m : Api.user(u).getJSONArray("messages"))
                if (ids.contains(((JSONObject) m).getString("msgId"))) {
                    ((JSONObject) m).put("read", true);
                    done.add(((JSONObject) m).getString("msgId"));
                }
            return done;
        });
        api.on("getReceiptContraint", (p, u) -> {
            JSONObject r = s.data.getJSONObject("config").getJSONObject("getReceiptContraint").clone();
            r.put("balance", invoiceable(Api.user(u)));
            return r;
        });
        api.on("issueReceiptCheck", (p, u) -> {
            JSONObject req = p.getJSONObject("req");
            if (req.getIntValue("amount") > invoiceable(Api.user(u))) return Api.obj("code", 2);
            ((JSONArray) u.computeIfAbsent("receipts", k -> new JSONArray())).add(req);
            Main.log("receipt of " + req.getIntValue("amount") + " for " + req.getString("receiverName"));
            return Api.obj("code", 1);
        });
        api.on("sendFeedBack", (p, u) -> {
            JSONArray list = u != null ? u.getJSONArray("feedback") : s.data.getJSONArray("feedback");
            list.add(Api.obj("feedback", p.getString("feedback"), "type", p.get("type"), "created", System.currentTimeMillis()));
            Main.log("feedback: " + p.getString("feedback"));
            return true;
        });
        api.on("uploadPic", (p, u) -> {
            @SuppressWarnings("unchecked")
            Map<String, byte[]> files = (Map<String, byte[]>) p.get("_files");
            String id = String.valueOf(s.nextId());
            for (byte[] f : files.values()) Main.PICTURES.put(id, f);
            return Main.baseUrl + "pic/" + id;
        });
        // what the app reports is kept with its user (with the run before a log-in) under the call's name
        for (String m : new String[] {"record", "recordInitialPosition", "uploadAndroidVMInfo", "insertWantedProduct"})
            api.on(m, (p, u) -> {
                p.remove("_files");
                return report(s, u, m, p);
            });
        // the app's log files (zlib-compressed when that is smaller); the answer is the log settings, whose interval
        // (seconds) the app waits before the next upload
        api.on("log", (p, u) -> {
            @SuppressWarnings("unchecked")
            Map<String, byte[]> files = (Map<String, byte[]>) p.remove("_files");
            for (byte[] f : files.values()) {
                boolean zlib = f.length > 1 && (f[0] & 0x0f) == 8 && ((f[0] & 0xff) << 8 | (f[1] & 0xff)) % 31 == 0;
                String text = new String(zlib ? Wire.inflate(f) : f, java.nio.charset.StandardCharsets.UTF_8);
                Main.log("log upload: " + text.length() + " characters, env " + Api.arg(p, "env", "e"));
                report(s, u, "log", Api.obj("env", Api.arg(p, "env", "e"), "text", text));
            }
            return s.data.getJSONObject("config").get("getLogConfig");
        });
        // the data file's entry is the latest version: offered to an app that is older, else no update
        api.on("check", (p, u) -> {
            JSONObject latest = s.data.getJSONObject("config").getJSONObject("check");
            String sent = String.valueOf(Api.arg(p, "version", "v"));
            if (!older(sent, latest.getString("versionStr"))) return Api.obj("strategy", 0, "versionStr", sent);
            JSONObject offer = latest.clone();
            // the download is a file of this server, at the path that the data file gives
            offer.put("downloadUrl", Main.baseUrl + latest.getString("downloadUrl"));
            return offer;
        });
    }

    /**
     * Address fields from a save/modify call (a field that the call does not send stays as it was; the place, poi, is
     * the address's detail too); the district is the nearest one of the data file's.
     */
    private static JSONObject fill(Store s, JSONObject a, JSONObject p) {
        JSONArray loc = p.getJSONArray("mapLoc");
        String[][] fields = {{"mapDistrictName", "mapDistrictName"}, {"desc", "addrdesc"}, {"poi", "addressDetail"}, {"poi", "poi"},
                {"poiId", "poiId"}, {"contacts", "contacts"}, {"phone", "phone"}};
        for (String[] f : fields) if (p.getString(f[0]) != null) a.put(f[1], p.getString(f[0]));
        a.put("label", p.getIntValue("label"));
        a.put("city", s.data.getJSONObject("city"));
        if (loc != null && loc.size() == 2) {
            a.put("lng", loc.getDoubleValue(0));
            a.put("lat", loc.getDoubleValue(1));
            a.put("district", Api.list(s.data.getJSONArray("districts")).stream().min(java.util.Comparator.comparingDouble(d ->
                    Store.distance(d.getDoubleValue("lng"), d.getDoubleValue("lat"), loc.getDoubleValue(0), loc.getDoubleValue(1)))).orElse(null));
        }
        return a;
    }

    static JSONObject address(JSONObject u, JSONObject p) {
        JSONObject a = Store.find(Api.user(u).getJSONArray("addresses"), "addressId", p.getString("addressId"));
        if (a == null) throw new Api.Fail(4, "no such address");
        return a;
    }

    /**
     * A refund of the cash flow as the app reads it. The stand-in's orders are paid from the balance alone (a third
     * party's payment leaves them unpaid), so their refunds go back to it: destination 3, the app's balance.
     */
    static JSONObject refund(JSONObject c) {
        return Api.obj("amount", c.get("amount"), "createTime", c.get("created"), "refId", c.get("dealId"), "refIdType", 1,
                "destinationType", 3, "content", "refund " + c.get("dealId"));
    }

    static List<JSONObject> usable(JSONObject u) {
        List<JSONObject> r = Api.list(u.getJSONArray("coupons"));
        r.removeIf(c -> c.getIntValue("status") != 0 || c.getLongValue("endTime") < System.currentTimeMillis());
        return r;
    }

    /** Gives the user the data file's coupon found under key=value, once. */
    private static JSONObject claim(Store s, JSONObject u, String key, String value) {
        JSONObject c = Store.find(s.data.getJSONArray("claimable"), key, value);
        if (c == null) throw new Api.Fail(5, "no coupon for " + value);
        if (Store.find(u.getJSONArray("coupons"), "id", c.get("id")) != null) throw new Api.Fail(6, "coupon already taken");
        return give(u, c);
    }

    /** A copy of the coupon for the user, as the package the coupon calls answer. */
    private static JSONObject give(JSONObject u, JSONObject c) {
        JSONObject vo = c.clone();
        vo.put("status", 0);
        vo.put("isNew", true);
        u.getJSONArray("coupons").add(vo);
        return Api.obj("pkgName", vo.get("name"), "userCouponVOList", java.util.Arrays.asList(vo));
    }

    /** The data file's charge cards as the card batches on sale (batch ids count from 1). */
    static List<JSONObject> batches(Store s) {
        List<JSONObject> r = Api.list(s.data.getJSONArray("chargeCards"));
        for (int i = 0; i < r.size(); i++)
            r.set(i, Api.obj("batchId", i + 1, "batchName", r.get(i).get("batchName"), "desc", r.get(i).get("desc"),
                    "simpleDesc", r.get(i).get("simpleDesc"), "soldPrice", r.get(i).get("amount")));
        return r;
    }

    /** What the user paid for orders that went ahead, less the receipts already asked for. */
    static int invoiceable(JSONObject u) {
        int sum = 0;
        for (JSONObject d : Api.list(u.getJSONArray("deals")))
            if (d.getIntValue("status") != Api.NEW && d.getIntValue("status") != Api.CANCELLED) sum += d.getIntValue("dealPrice");
        for (JSONObject r : Api.list((JSONArray) u.getOrDefault("receipts", new JSONArray()))) sum -= r.getIntValue("amount");
        return sum;
    }

    /** Keeps one report of the user, or of the run without one; true once kept. */
    static boolean report(Store s, JSONObject u, String kind, JSONObject what) {
        what.put("created", System.currentTimeMillis());
        return ((JSONArray) (u != null ? u : s.data).computeIfAbsent(kind, k -> new JSONArray())).add(what);
    }

    /** Whether dotted version a is before b ("1.9" before "1.10"). */
    static boolean older(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long m = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, n = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (m != n) return m < n;
        }
        return false;
    }

    static String promoCode(JSONObject u) {
        return u.containsKey("promoCode") ? u.getString("promoCode") : "P" + u.getString("uid");
    }

    static int rewards(JSONObject u) {
        int sum = 0;
        for (JSONObject c : Api.list(u.getJSONArray("cashflow"))) if ("reward".equals(c.get("type"))) sum += c.getIntValue("amount");
        return sum;
    }
}
