package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the app's backend order services (IOrderService, IDealService): checking and
 * placing an order from the cart, paying it by balance, and the deal's later states (cancelled,
 * completed and rated, hidden). Each state change is pushed to the user as a deal status message
 * (type 107). Payment by a third party gets its parameters for the rest of the price and is left
 * to the payment stand-in: the deal stays unpaid.
 * A paid deal's shopper then buys and delivers it (see shopper); once it sets out the deal names that
 * shopper (the data file's "shoppers", one for each shop) and the user's recent shoppers list it.
 */
final class Deals {
    private Deals() { }

    static void register(Api api) {
        Store s = api.store;
        api.on("checkOrder", (p, u) -> check(s, Api.user(u), p));
        api.on("order", (p, u) -> {
            JSONObject check = check(s, Api.user(u), p);
            if ((check.getIntValue("checkCode") & 1) == 0) return Api.obj("balance", u.get("balance"), "orderCheck", check);
            JSONObject coupon = p.getString("couponId") == null ? null : Store.find(u.getJSONArray("coupons"), "id", p.getString("couponId"));
            int reduce = 0;
            if (coupon != null && coupon.getIntValue("status") == 0 && coupon.getIntValue("startAmount") <= check.getIntValue("productPrice")) {
                reduce = Math.min(coupon.getIntValue("discountValue"), check.getIntValue("productPrice"));
                coupon.put("status", 1);
            }
            long id = s.nextId();
            JSONObject shop = check.getJSONObject("shop");
            // a one-hour order (no time chosen) is due an hour from now
            long when = p.getJSONObject("orderParameter").getLongValue("deliverTime");
            // the shop's one task (its shopper buys, then delivers) holds the items as ordered
            JSONArray taskItems = new JSONArray();
            for (Object it : check.getJSONArray("dealItems")) {
                JSONObject item = ((JSONObject) it).clone();
                item.put("name", s.product(item.getString("productId")).get("names"));
                item.put("orderNum", item.get("num"));
                taskItems.add(item);
            }
            JSONObject deal = Api.obj("dealId", id, "dealStrId", String.valueOf(id), "created", System.currentTimeMillis(),
                    "status", Api.NEW, "shopId", shop.get("shopId"), "shopName", shop.get("name"), "shopLogo", shop.get("logo"),
                    "shopLat", shop.get("lat"), "shopLng", shop.get("lng"),
                    "address", check.get("address"), "items", check.get("dealItems"), "productPrice", check.get("productPrice"),
                    "shipfee", check.get("shipFee"), "couponId", reduce > 0 ? coupon.get("id") : null, "couponReduce", reduce,
                    "price", check.getIntValue("dealPrice") - reduce, "dealPrice", check.getIntValue("dealPrice") - reduce,
                    "weight", check.get("weight"), "note", p.getJSONObject("orderParameter").getString("note"),
                    "deliverTime", when > 0 ? when : System.currentTimeMillis() + 3600000L, "customId", u.getLongValue("uid"),
                    "customName", u.get("name"), "customPhone", u.get("phone"), "hasAppraised", false, "allowAppraise", false,
                    "tasks", java.util.Collections.singletonList(Api.obj("shopName", shop.get("name"), "items", taskItems)));
            for (Object it : check.getJSONArray("dealItems")) {
                JSONObject item = (JSONObject) it, product = s.product(item.getString("productId"));
                product.put("stock", product.getIntValue("stock") - item.getIntValue("num"));
                product.put("soldCount", product.getIntValue("soldCount") + item.getIntValue("num"));
                u.getJSONObject("cart").remove(item.getString("productId"));
            }
            // a type 7 shop's orders are the app's gold magpie orders (their own list row and detail)
            deal.put("isGoldMagpie", shop.getIntValue("type") == 7);
            u.getJSONArray("deals").add(0, deal);
            changed(api, u, deal, Api.NEW, "Order placed");
            check.put("dealId", id);
            check.put("dealPrice", deal.get("dealPrice"));
            check.put("couponCutPrice", reduce);
            return Api.obj("balance", u.get("balance"), "orderCheck", check);
        });
        api.on("checkPay", (p, u) -> {
            JSONObject deal = deal(Api.user(u), p);
            int balance = u.getIntValue("balance"), price = deal.getIntValue("dealPrice");
            // the app's codes: 1 paid, 2 pay the rest by the third party (its parameters), 4 balance too low,
            // 5 the balance covers it (no third party), 6 nothing to pay
            if (deal.getIntValue("status") != Api.NEW) return Api.obj("balance", balance, "code", 6);
            if (!p.getBooleanValue("isPayAllByBalance")) {
                if (balance >= price) return Api.obj("balance", balance, "code", 5);
                String id = deal.getString("dealId"), rest = Shops.money(price - balance);
                return Api.obj("balance", balance, "code", 2, "thirdpartPayResult", p.getIntValue("payWay") == 1
                        ? "out_trade_no=\"" + id + "\"&subject=\"" + deal.get("shopName") + "\"&total_fee=\"" + rest + "\""
                        : Api.obj("prepayid", id, "noncestr", id, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                                "package", "Sign=WXPay", "total_fee", rest).toJSONString());
            }
            if (balance < price) return Api.obj("balance", balance, "code", 4);
            u.put("balance", balance - price);
            u.getJSONArray("cashflow").add(0, Api.obj("dealId", deal.get("dealId"), "amount", -price, "created", System.currentTimeMillis(), "type", "pay"));
            changed(api, u, deal, Api.PAID, "Order paid");
            shopper(api, u, deal, Api.PAID);
            return Api.obj("balance", balance - price, "code", 1);
        });
        api.on("orderPaymentConfirmed", (p, u) -> deal(Api.user(u), p).getIntValue("status") != Api.NEW);
        api.on("getMyDeals", (p, u) -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject d : Api.list(Api.user(u).getJSONArray("deals"))) {
                if (d.getBooleanValue("hidden")) continue;
                JSONArray items = d.getJSONArray("items");
                JSONObject row = Api.obj("dealId", d.get("dealId"), "created", d.get("created"), "status", d.get("status"), "shopName", d.get("shopName"),
                        "totalPrice", d.get("dealPrice"), "pcount", items.size(), "ppicture", items.isEmpty() ? null : items.getJSONObject(0).get("pic"),
                        "deliveryTime", d.get("deliverTime"), "hasAppraised", d.get("hasAppraised"), "starNum", d.get("starNum"),
                        "isGoldMagpie", d.get("isGoldMagpie"));
                if (d.containsKey("superShopperId")) {
                    JSONObject sh = profile(s, d.get("superShopperId"));
                    row.putAll(Api.obj("superShopperId", sh.get("id"), "superShopperIcon", sh.get("avatar"), "superShopperName", sh.get("name"),
                            "completedDealNum", sh.get("completedDealNum"), "goodReviewRate", sh.get("goodReviewRate")));
                }
                r.add(row);
            }
            return Api.page(r, p, "offset");
        });
        api.on("getDealDetail", (p, u) -> {
            JSONObject d = deal(Api.user(u), p);
            if (!d.containsKey("superShopperId")) return d;
            d = d.clone();
            d.put("dealSupperShopperInfo", profile(s, d.get("superShopperId")));
            return d;
        });
        api.on("getRecentSuperShoppers", (p, u) -> {
            // one entry for each shopper of the user's deals, the latest set out first
            List<JSONObject> deals = Api.list(Api.user(u).getJSONArray("deals"));
            deals.sort(Api.by("beginDeliverTime").reversed());
            java.util.Map<Object, JSONObject> r = new java.util.LinkedHashMap<>();
            for (JSONObject d : deals)
                if (d.containsKey("superShopperId") && !r.containsKey(d.get("superShopperId"))) {
                    JSONObject sh = profile(s, d.get("superShopperId"));
                    sh.put("assignShopperTime", d.get("beginDeliverTime"));
                    r.put(d.get("superShopperId"), sh);
                }
            return new ArrayList<>(r.values());
        });
        api.on("cancelDealWithLimit", (p, u) -> {
            JSONObject deal = deal(Api.user(u), p);
            int status = deal.getIntValue("status");
            if (status != Api.NEW && status != Api.PAID) throw new Api.Fail(8, "the order can no longer be cancelled");
            JSONArray refunds = new JSONArray();
            if (status == Api.PAID) {
                u.put("balance", u.getIntValue("balance") + deal.getIntValue("dealPrice"));
                JSONObject flow = Api.obj("dealId", deal.get("dealId"), "amount", deal.get("dealPrice"), "created", System.currentTimeMillis(), "type", "refund");
                u.getJSONArray("cashflow").add(0, flow);
                refunds.add(Account.refund(flow));
            }
            deal.put("refundVOList", refunds);
            for (Object it : deal.getJSONArray("items")) {
                JSONObject product = s.product(((JSONObject) it).getString("productId"));
                product.put("stock", product.getIntValue("stock") + ((JSONObject) it).getIntValue("num"));
            }
            JSONObject coupon = Store.find(u.getJSONArray("coupons"), "id", deal.get("couponId"));
            if (coupon != null) coupon.put("status", 0);
            deal.put("hasCancel", true);
            deal.put("canceledTime", System.currentTimeMillis());
            changed(api, u, deal, Api.CANCELLED, "Order cancelled");
            return true;
        });
        api.on("completeDeal", (p, u) -> {
            JSONObject deal = deal(Api.user(u), p);
            // a delivered deal takes its rating (again, when the user edits it)
            int status = deal.getIntValue("status");
            if (status != Api.PAID && status != Api.DELIVERING && status != Api.DONE) throw new Api.Fail(8, "the order is not paid");
            deal.put("starNum", p.get("starNum"));
            deal.put("serviceProblem", p.get("serviceProblem"));
            deal.put("ratingNote", p.get("ratingNote"));
            deal.put("hasAppraised", p.containsKey("starNum"));
            deal.put("completeTime", System.currentTimeMillis());
            changed(api, u, deal, Api.DONE, "Order completed");
            return true;
        });
        api.on("hiddenDeal", (p, u) -> Api.set(deal(Api.user(u), p), "hidden", true));
        api.on("getActiveDealsNum", (p, u) -> {
            int n = 0;
            for (JSONObject d : Api.list(Api.user(u).getJSONArray("deals"))) if (d.getIntValue("status") == Api.NEW || d.getIntValue("status") == Api.PAID
                    || d.getIntValue("status") == Api.BUYING || d.getIntValue("status") == Api.DELIVERING) n++;
            return n;
        });
        api.on("getUnAppraisedDealIds", (p, u) -> {
            List<Long> r = new ArrayList<>();
            for (JSONObject d : Api.list(Api.user(u).getJSONArray("deals")))
                if (d.getIntValue("status") == Api.DONE && !d.getBooleanValue("hasAppraised")) r.add(d.getLong("dealId"));
            return r;
        });
        api.on("rePurchase", (p, u) -> {
            for (Object it : deal(Api.user(u), p).getJSONArray("items")) {
                JSONObject item = (JSONObject) it, line = u.getJSONObject("cart").getJSONObject(item.getString("productId"));
                int count = item.getIntValue("num") + (line == null ? 0 : line.getIntValue("count"));
                Shops.edit(s, u, item.getString("productId"), Math.min(count, s.product(item.getString("productId")).getIntValue("stock")));
            }
            return Shops.cart(s, u);
        });
        api.on("getShopperLocInfo", (p, u) -> {
            // the app asks by the order's id; a paid order's shopper is at the shop while buying, halfway to the
            // address while delivering; before that there is none
            JSONObject deal = deal(Api.user(u), Api.obj("dealId", p.get("shopperId")));
            int status = deal.getIntValue("status");
            JSONObject shop = status == Api.PAID || status == Api.BUYING || status == Api.DELIVERING ? Shops.shop(s, deal) : null;
            double way = status == Api.DELIVERING ? 0.5 : 0;
            JSONObject to = deal.getJSONObject("address");
            return Api.obj("status", status, "shopperLat", shop == null ? -1 : shop.getDoubleValue("lat") + way * (to.getDoubleValue("lat") - shop.getDoubleValue("lat")),
                    "shopperLng", shop == null ? -1 : shop.getDoubleValue("lng") + way * (to.getDoubleValue("lng") - shop.getDoubleValue("lng")));
        });
        api.on("getDeliverTime", (p, u) -> {
            JSONObject shop = Shops.shop(s, p);
            long day = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            return Api.obj("todayDeliverTime", slots(shop, day, System.currentTimeMillis()), "tomorrowDeliverTime", slots(shop, day + 86400000L, 0));
        });
    }

    /** Hourly delivery slots from the shop's opening to closing minute of the day, after "after". */
    static List<JSONObject> slots(JSONObject shop, long day, long after) {
        List<JSONObject> r = new ArrayList<>();
        for (int m = shop.getIntValue("openTime") + 60; m <= shop.getIntValue("closeTime"); m += 60) {
            long t = day + m * 60000L;
            if (t > after) r.add(Api.obj("deliverTime", t, "deliverTimeStr", String.format("%02d:%02d", m / 60, m % 60), "available", true, "isBusy", false));
        }
        return r;
    }

    /** The shoppers' side: runs each shopper's next step once its time has come. */
    private static final ScheduledExecutorService SHOPPERS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "shoppers");
        t.setDaemon(true);
        return t;
    });

    /**
     * backend.shopperSeconds (default 30) after a deal reached "from" (paid, then buying), its shopper
     * takes the next step (buying, then delivering) if the deal is still there, pushed like the others;
     * backend.deliverSeconds (default 60) after setting out, the shopper hands the order over: the deal
     * is done and can be rated.
     */
    static void shopper(Api api, JSONObject u, JSONObject deal, int from) {
        boolean deliver = from == Api.DELIVERING;
        SHOPPERS.schedule(() -> {
            synchronized (api.store) {
                if (deal.getIntValue("status") != from) return;
                if (deliver) {
                    deal.put("completeTime", System.currentTimeMillis());
                    deal.put("allowAppraise", true);
                    changed(api, u, deal, Api.DONE, "Your order is delivered");
                    return;
                }
                boolean buy = from == Api.PAID;
                deal.put(buy ? "beginBuyTime" : "beginDeliverTime", System.currentTimeMillis());
                if (!buy) deal.put("superShopperId", Store.find(api.store.data.getJSONArray("shoppers"), "shopId", deal.get("shopId")).get("id"));
                changed(api, u, deal, buy ? Api.BUYING : Api.DELIVERING, buy ? "Your shopper is buying your order" : "Your order is on its way");
                shopper(api, u, deal, buy ? Api.BUYING : Api.DELIVERING);
            }
        }, deliver ? Integer.getInteger("backend.deliverSeconds", 60) : Integer.getInteger("backend.shopperSeconds", 30), TimeUnit.SECONDS);
    }

    /**
     * A shopper as the app shows one: the data file's name, phone and avatar (an image at /cdn/<avatar>),
     * with the deals that it completed and the share of those rated 4 stars or more, from all users' deals.
     */
    static JSONObject profile(Store s, Object id) {
        JSONObject sh = Store.find(s.data.getJSONArray("shoppers"), "id", id);
        int done = 0, rated = 0, good = 0;
        for (JSONObject u : s.users.values())
            for (JSONObject d : Api.list(u.getJSONArray("deals")))
                if (id.equals(d.get("superShopperId")) && d.getIntValue("status") == Api.DONE) {
                    done++;
                    if (d.getBooleanValue("hasAppraised")) {
                        rated++;
                        if (d.getIntValue("starNum") >= 4) good++;
                    }
                }
        return Api.obj("id", id, "name", sh.get("name"), "phone", sh.get("phone"), "avatar", sh.get("avatar"),
                "completedDealNum", done, "goodReviewRate", rated == 0 ? 0 : Math.round(good * 100.0 / rated) / 100.0);
    }

    static JSONObject deal(JSONObject u, JSONObject p) {
        JSONObject d = Store.find(u.getJSONArray("deals"), "dealId", p.getLongValue("dealId"));
        if (d == null) throw new Api.Fail(4, "no such order");
        return d;
    }

    static void changed(Api api, JSONObject u, JSONObject deal, int status, String text) {
        deal.put("status", status);
        api.notify(u, Api.obj("msgType", 107, "flag", 0, "dealId", deal.get("dealId"), "dealStatus", status, "hidden", deal.getBooleanValue("hidden"), "content", text));
    }

    /** Prices an order of one shop from the data file (not from the prices the app sends). */
    static JSONObject check(Store s, JSONObject u, JSONObject p) {
        JSONObject order = p.getJSONObject("orderParameter"), shop = Shops.shop(s, order);
        JSONArray items = new JSONArray(), products = new JSONArray();
        int price = 0, weight = 0, code = 1;
        String toast = null;
        for (Object o : order.getJSONArray("orderItems")) {
            JSONObject it = (JSONObject) o, pr = Shops.product(s, it.getString("productId"));
            int n = it.getIntValue("number");
            if (n > pr.getIntValue("stock")) {
                code = 4;
                toast = pr.getJSONArray("names").getString(0) + ": only " + pr.getIntValue("stock") + " left";
            }
            price += n * pr.getIntValue("price");
            weight += n * pr.getIntValue("weight");
            products.add(pr);
            items.add(Api.obj("productId", pr.get("pid"), "name", pr.getJSONArray("names").getString(0), "num", n, "pnum", n,
                    "price", pr.get("price"), "pprice", pr.get("price"), "displayedPrice", pr.get("displayedPrice"), "pic", pr.get("picture"), "unit", pr.get("unit"), "weight", pr.get("weight")));
        }
        if (code == 1 && price < shop.getIntValue("minPrice")) {
            code = 2048;
            toast = "Add " + Shops.money(shop.getIntValue("minPrice") - price) + " more to order";
        }
        int ship = price >= shop.getIntValue("minOrderForFreeShipping") ? 0 : shop.getIntValue("initShippingFee");
        JSONObject address = Account.address(u, p);
        return Api.obj("checkCode", code, "shopCheckCode", code, "toast", toast, "address", address, "shop", Shops.plain(shop),
                "dealItems", items, "products", products, "productPrice", price, "shipFee", ship, "dealPrice", price + ship,
                "weight", weight, "couponCutPrice", 0, "isDealsPaid", false);
    }
}
