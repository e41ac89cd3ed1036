package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the app's backend shop, home page, promotion (with the DM flyer page) and shopping
 * cart services (IShopService, IHomepageService, IPromotionService, IShoppingCartService).
 */
final class Shops {
    private Shops() { }

    static void register(Api api) {
        Store s = api.store;
        // each product that a promotion lists carries its info (the detail's offer row, the rows' tag), at the product's price
        for (JSONObject pr : Api.list(s.data.getJSONArray("promotions")))
            for (Object id : pr.getJSONArray("productIds")) {
                JSONObject product = s.product((String) id);
                product.put("promotionInfo", Api.obj("promotionId", pr.get("id"), "ruleId", pr.get("id"), "ruleName", pr.get("name"), "effectType", "",
                        "displayedPrice", product.get("displayedPrice"), "crazyBuyingSoldRate", 0, "startTime", pr.get("beginTime"), "endTime", pr.get("endTime")));
            }
        api.on("switchArea", (p, u) -> {
            JSONArray loc = p.getJSONArray("loc");
            List<JSONObject> near = new ArrayList<>();
            for (JSONObject shop : Api.list(s.data.getJSONArray("shops")))
                if (loc == null || loc.size() < 2 || Store.distance(shop.getDoubleValue("lng"), shop.getDoubleValue("lat"),
                        loc.getDoubleValue(0), loc.getDoubleValue(1)) <= shop.getDoubleValue("maxDistance")) near.add(plain(shop));
            if (loc != null && loc.size() >= 2 && near.isEmpty()) throw new Api.Fail(4, "no shop delivers here");
            JSONArray mini = new JSONArray();
            if (u != null) for (String pid : u.getJSONObject("cart").keySet())
                mini.add(Api.obj("productId", pid, "count", u.getJSONObject("cart").getJSONObject(pid).get("count")));
            return Api.obj("defaultShopId", near.isEmpty() ? null : near.get(0).get("shopId"), "shops", near,
                    "miniShoppingCart", mini, "shoppingcartDetail", u == null ? new JSONArray() : cart(s, u));
        });
        api.on("getShopHomePageLayout", (p, u) -> {
            JSONObject shop = shop(s, p);
            JSONArray modules = new JSONArray();
            for (Object o : shop.getJSONArray("modules")) {
                JSONObject m = ((JSONObject) o).clone();
                JSONArray items = new JSONArray();
                for (Object i : m.getJSONArray("items")) {
                    JSONObject item = ((JSONObject) i).clone();
                    JSONObject params = item.getJSONObject("params");
                    if (params != null && params.containsKey("PRODUCTCATEGORY")) {
                        // a home row shows a category's first three products; a category with more says so (its "All")
                        JSONObject c = category(s, shop, params.getJSONObject("PRODUCTCATEGORY").getString("cid"), true);
                        List<?> products = (List<?>) c.get("products");
                        if (products.size() > 3) c.fluentPut("products", products.subList(0, 3)).put("hasMore", true);
                        item.put("params", Api.obj("PRODUCTCATEGORY", c));
                    }
                    if (params != null && params.containsKey("crazyBuying")) {
                        JSONObject pr = Store.find(s.data.getJSONArray("promotions"), "id", params.getJSONObject("crazyBuying").getString("promotionId"));
                        List<JSONObject> products = new ArrayList<>();
                        for (Object id : pr.getJSONArray("productIds")) products.add(s.product((String) id));
                        item.put("params", Api.obj("crazyBuying", Api.obj("promotionId", pr.get("id"), "endTime", pr.get("endTime"), "products", products)));
                    }
                    // a web page item names a page of this server by its path
                    if ("HTML".equals(item.getString("urlType"))) item.put("url", Main.baseUrl + item.getString("url"));
                    items.add(item);
                }
                m.put("items", items);
                modules.add(m);
            }
            return Api.obj("id", shop.get("shopId"), "enable", true, "version", "1", "hierarchy", categories(s, shop), "modules", modules);
        });
        api.on("getCategorysByShopId", (p, u) -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject c : categories(s, shop(s, p))) r.add(category(s, shop(s, p), c.getString("cid"), true));
            return r;
        });
        api.on("getCategoryHierarchy", (p, u) -> categories(s, shop(s, p)));
        api.on("getCategoryContent", (p, u) -> java.util.Arrays.asList(category(s, shop(s, p), p.getString("categoryId"), true)));
        api.on("getCategoryByName", (p, u) -> {
            for (Object c : shop(s, p).getJSONArray("categories"))
                if (((JSONObject) c).getString("name").equals(p.getString("name")))
                    return category(s, shop(s, p), ((JSONObject) c).getString("cid"), true);
            throw new Api.Fail(4, "no such category");
        });
        api.on("getUserCollectContent", (p, u) -> {
            JSONObject c = Api.obj("cid", "user_collection", "name", "Bought before", "shopId", p.getString("shopId"), "isUserCollect", true);
            List<JSONObject> bought = new ArrayList<>();
            if (u != null) for (Object d : u.getJSONArray("deals"))
                for (Object it : ((JSONObject) d).getJSONArray("items")) {
                    JSONObject pr = s.product(((JSONObject) it).getString("productId"));
                    if (pr != null && pr.getString("shopId").equals(p.getString("shopId")) && !bought.contains(pr)) bought.add(pr);
                }
            c.put("products", bought);
            c.put("productCount", bought.size());
            return c;
        });
        api.on("getProductDetail", (p, u) -> product(s, p.getString("productId")));
        api.on("searchProductWithCategory", (p, u) -> {
            List<JSONObject> r = search(s, p.getString("shopId"), p.getString("categoryId"), p.getString("name"));
            if ("price".equals(p.getString("sortField"))) r.sort(Api.by("price"));
            if ("desc".equalsIgnoreCase(p.getString("sortValue"))) java.util.Collections.reverse(r);
            return Api.page(r, Api.obj("offset", p.get("offset"), "count", p.containsKey("pageSize") ? p.get("pageSize") : 20), "offset");
        });
        api.on("searchProductSuggestionsWithCategory", (p, u) -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject c : categories(s, shop(s, p))) {
                int n = search(s, p.getString("shopId"), c.getString("cid"), p.getString("keyword")).size();
                if (n > 0) r.add(Api.obj("categoryId", c.get("cid"), "categoryName", c.get("name"), "keyword", p.getString("keyword")));
            }
            return r;
        });
        api.on("getNearbyBuyInfos", (p, u) -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject user : s.users.values())
                for (JSONObject d : Api.list(user.getJSONArray("deals"))) {
                    if (!p.getString("shopId").equals(d.getString("shopId"))) continue;
                    List<JSONObject> products = new ArrayList<>();
                    int n = 0;
                    for (Object it : d.getJSONArray("items")) {
                        products.add(s.product(((JSONObject) it).getString("productId")));
                        n += ((JSONObject) it).getIntValue("num");
                    }
                    JSONObject a = d.getJSONObject("address");
                    r.add(Api.obj("uid", user.get("uid"), "name", user.get("name"), "createdTime", d.get("created"), "timeStr",
                            new java.text.SimpleDateFormat("M-d HH:mm").format(new java.util.Date(d.getLongValue("created"))),
                            "shopNames", java.util.Arrays.asList(d.get("shopName")), "productNums", java.util.Arrays.asList(n),
                            "productList", products, "address", a == null ? null : a.get("mapDistrictName"), "distance", 0));
                }
            r.sort(Api.by("createdTime").reversed());
            int from = Math.min(p.getIntValue("start"), r.size());
            return r.subList(from, Math.min(from + p.getIntValue("limit"), r.size()));
        });
        api.on("getHotSearchKeywords", (p, u) -> shop(s, p).getJSONArray("hotKeywords"));
        api.on("getHotTopProducts", (p, u) -> {
            List<JSONObject> r = search(s, p.getString("shopId"), null, null);
            r.sort(Api.by("soldCount").reversed());
            return r.subList(0, Math.min(6, r.size()));
        });
        api.on("getSameBrandProductsByBrandId", (p, u) -> {
            List<JSONObject> r = search(s, p.getString("shopId"), null, null);
            r.removeIf(x -> !String.valueOf(x.getString("brandId")).equals(p.getString("brandId")));
            return r;
        });
        api.on("queryShopsProductCount", (p, u) -> {
            JSONObject r = new JSONObject(true);
            for (Object id : p.getJSONArray("shopIds")) r.put((String) id, String.valueOf(search(s, (String) id, null, p.getString("productName")).size()));
            return r;
        });
        Api.Method template = (p, u) -> {
            for (JSONObject x : search(s, null, null, null))
                if (p.getJSONArray("shopIds").contains(x.getString("shopId")) && p.getString("templateId").equals(x.getString("templateId"))) return x;
            return null; // found in none of the shops: an answer without a product
        };
        api.on("getProductByTIdAndShopId", template);
        api.on("getProductByTIdAndShopIdWithMarketing", template);
        api.on("getShipFeeRules", (p, u) -> {
            JSONObject shop = shop(s, p);
            return java.util.Arrays.asList("Orders from " + money(shop.getIntValue("minPrice")),
                    "Delivery " + money(shop.getIntValue("initShippingFee")) + ", free from " + money(shop.getIntValue("minOrderForFreeShipping")));
        });
        api.on("loadPromotionGroup", (p, u) -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject pr : Api.list(s.data.getJSONArray("promotions")))
                if (pr.getJSONArray("shopIds").contains(p.getString("shopId"))) r.add(promotion(s, pr));
            return r;
        });
        api.on("loadPromotionPage", (p, u) -> {
            JSONObject pr = Store.find(s.data.getJSONArray("promotions"), "id", p.getString("promotionId"));
            if (pr == null) throw new Api.Fail(4, "no such promotion");
            return promotion(s, pr);
        });

        api.on("getShopSet", (p, u) -> {
            JSONObject set = Store.find(s.data.getJSONArray("shopSets"), "id", p.getString("shopSetId"));
            if (set == null) throw new Api.Fail(4, "no such shop set");
            List<JSONObject> shops = new ArrayList<>();
            for (Object id : set.getJSONArray("shopIds")) {
                JSONObject shop = plain(s.shop((String) id));
                List<JSONObject> top = search(s, (String) id, null, null);
                top.sort(Api.by("soldCount").reversed());
                int sold = 0;
                for (JSONObject x : top) sold += x.getIntValue("soldCount");
                shop.put("products", top.subList(0, Math.min(3, top.size())));
                shop.put("soldCount", sold);
                shops.add(shop);
            }
            return Api.obj("name", set.get("name"), "shop", shops);
        });
        api.on("loadDmPage", (p, u) -> {
            JSONObject dm = null;
            for (JSONObject d : Api.list(s.data.getJSONArray("dms")))
                if (p.getString("dmId") != null ? d.getString("id").equals(p.getString("dmId")) : d.getString("shopId").equals(p.getString("shopId"))) dm = d;
            if (dm == null) throw new Api.Fail(4, "no such dm");
            JSONObject r = dm.clone();
            List<JSONObject> cats = new ArrayList<>();
            for (Object cid : r.getJSONArray("categoryIds")) cats.add(category(s, s.shop(dm.getString("shopId")), (String) cid, true));
            r.remove("categoryIds");
            r.put("categories", cats);
            return r;
        });
        Api.Method qr = (p, u) -> {
            JSONObject item = s.data.getJSONObject("qrCodes").getJSONObject(p.getString("qrCode"));
            if (item == null) throw new Api.Fail(5, "unknown code");
            return item;
        };
        api.on("getQrCodeInfo", qr);
        api.on("scanQrCode", (p, u) -> {
            Object item = qr.run(p, u);
            Api.user(u).put("memberCard", item);
            return item;
        });
        api.on("getShoppingCartDetail", (p, u) -> cart(s, Api.user(u)));
        api.on("deleteExpireProductAndReturnDetail", (p, u) -> Api.obj("shopPriceGroups", cart(s, Api.user(u)), "toast", null));
        api.on("editShoppingCart", (p, u) -> edit(s, Api.user(u), p.getString("productId"), p.getIntValue("count")));
        api.on("editAndReturnDetail", (p, u) -> {
            edit(s, Api.user(u), p.getString("productId"), p.getIntValue("count"));
            return cart(s, u);
        });
        api.on("tickProduct", (p, u) -> {
            JSONObject line = Api.user(u).getJSONObject("cart").getJSONObject(p.getString("productId"));
            if (line != null) line.put("isTicked", p.getBooleanValue("isTicked"));
            return cart(s, u);
        });
        api.on("tickShop", (p, u) -> {
            for (String pid : Api.user(u).getJSONObject("cart").keySet())
                if (s.product(pid).getString("shopId").equals(p.getString("shopId")))
                    u.getJSONObject("cart").getJSONObject(pid).put("isTicked", p.getBooleanValue("isTicked"));
            return cart(s, u);
        });
    }

    static String money(int cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    static JSONObject shop(Store s, JSONObject p) {
        JSONObject shop = s.shop(p.getString("shopId"));
        if (shop == null) throw new Api.Fail(4, "no such shop");
        return shop;
    }

    /** A shop as the Shop DTO carries it: without the data file's categories, modules and keywords. */
    static JSONObject plain(JSONObject shop) {
        JSONObject r = shop.clone();
        r.keySet().removeAll(java.util.Arrays.asList("categories", "modules", "hotKeywords"));
        return r;
    }

    static JSONObject product(Store s, String pid) {
        JSONObject p = s.product(pid);
        if (p == null) throw new Api.Fail(4, "no such product");
        return p;
    }

    static List<JSONObject> search(Store s, String shopId, String cid, String text) {
        List<JSONObject> r = s.products(shopId, cid);
        if (text != null) r.removeIf(x -> !x.getJSONArray("names").toString().toLowerCase().contains(text.toLowerCase()));
        return r;
    }

    static List<JSONObject> categories(Store s, JSONObject shop) {
        List<JSONObject> r = new ArrayList<>();
        for (Object c : shop.getJSONArray("categories")) r.add(category(s, shop, ((JSONObject) c).getString("cid"), false));
        r.sort(Api.by("order"));
        return r;
    }

    static JSONObject category(Store s, JSONObject shop, String cid, boolean withProducts) {
        JSONObject c = Store.find(shop.getJSONArray("categories"), "cid", cid);
        if (c == null) throw new Api.Fail(4, "no such category");
        c = c.clone();
        List<JSONObject> products = s.products(shop.getString("shopId"), cid);
        c.put("shopId", shop.get("shopId"));
        c.put("shopName", shop.get("name"));
        c.put("productCount", products.size());
        c.put("status", 1);
        if (withProducts) c.put("products", products);
        return c;
    }

    /** A promotion as the app's PromotionHolder carries it: its detail with one section of one rule holding its products. */
    static JSONObject promotion(Store s, JSONObject pr) {
        List<JSONObject> products = new ArrayList<>();
        for (Object id : pr.getJSONArray("productIds")) products.add(s.product((String) id));
        JSONObject rule = Api.obj("id", pr.get("id"), "name", pr.get("name"), "beginTime", pr.get("beginTime"),
                "endTime", pr.get("endTime"), "showOrder", 0, "products", products);
        JSONObject detail = Api.obj("id", pr.get("id"), "name", pr.get("name"), "beginTime", pr.get("beginTime"),
                "endTime", pr.get("endTime"), "status", pr.get("status"), "type", pr.get("type"),
                "promotionBanner", Api.obj("imageId", "banner_" + pr.get("id"), "width", 640, "height", 200, "isVisible", true),
                "promotionSections", java.util.Arrays.asList(Api.obj("id", pr.get("id"), "name", pr.get("name"), "rules", java.util.Arrays.asList(rule))));
        return Api.obj("promotionDetail", detail);
    }

    /** Sets a cart line; count 0 removes it. The count may not pass the product's stock. */
    static boolean edit(Store s, JSONObject u, String pid, int count) {
        JSONObject product = product(s, pid), cart = u.getJSONObject("cart");
        if (count > product.getIntValue("stock")) throw new Api.Fail(7, "only " + product.getIntValue("stock") + " left");
        if (count <= 0) {
            cart.remove(pid);
        } else {
            JSONObject line = cart.getJSONObject(pid);
            cart.put(pid, Api.obj("count", count, "isTicked", line == null || line.getBooleanValue("isTicked")));
        }
        return true;
    }

    /** The cart by shop: per shop the ticked count, price and weight, and its lines. */
    static List<JSONObject> cart(Store s, JSONObject u) {
        List<JSONObject> r = new ArrayList<>();
        JSONObject cart = u.getJSONObject("cart");
        for (JSONObject shop : Api.list(s.data.getJSONArray("shops"))) {
            JSONArray lines = new JSONArray();
            java.util.Map<JSONObject, JSONArray> groups = new java.util.LinkedHashMap<>();
            int count = 0, price = 0, weight = 0;
            boolean all = true;
            for (String pid : cart.keySet()) {
                JSONObject pr = s.product(pid), line = cart.getJSONObject(pid);
                if (!pr.getString("shopId").equals(shop.getString("shopId"))) continue;
                JSONObject item = Api.obj("product", pr, "count", line.get("count"), "isTicked", line.get("isTicked"));
                JSONObject promotion = null;
                for (JSONObject x : Api.list(s.data.getJSONArray("promotions")))
                    if (x.getJSONArray("productIds").contains(pid)) promotion = x;
                if (promotion == null) lines.add(item);
                else groups.computeIfAbsent(promotion, k -> new JSONArray()).add(item);
                all &= line.getBooleanValue("isTicked");
                if (!line.getBooleanValue("isTicked")) continue;
                count += line.getIntValue("count");
                price += line.getIntValue("count") * pr.getIntValue("price");
                weight += line.getIntValue("count") * pr.getIntValue("weight");
            }
            if (lines.isEmpty() && groups.isEmpty()) continue;
            JSONObject info = Api.obj("shop", plain(shop), "count", count, "price", price, "weight", weight, "isTicked", all,
                    "discountPrice", 0, "hasMemberCard", u.containsKey("memberCard"), "delivery", price >= shop.getIntValue("minOrderForFreeShipping") ? null
                    : "Add " + money(shop.getIntValue("minOrderForFreeShipping") - price) + " for free delivery");
            // lines of a promotion's products come in a group under its rule, the others in one group without
            List<JSONObject> promotionGroups = new ArrayList<>();
            for (java.util.Map.Entry<JSONObject, JSONArray> g : groups.entrySet())
                promotionGroups.add(Api.obj("promotion", Api.obj("ruleId", g.getKey().get("id"), "ruleName", g.getKey().get("name"),
                        "discountPrice", 0), "products", g.getValue()));
            if (!lines.isEmpty()) promotionGroups.add(Api.obj("products", lines));
            r.add(Api.obj("shop", info, "promotionGroups", promotionGroups));
        }
        return r;
    }
}
