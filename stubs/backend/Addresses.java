package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the app's backend area service (the served cities, the one nearest a point, a
 * city's delivery areas), answered from the data file's city and districts; the city's areas answer
 * for its code and for the app's default city code that the data file gives it ("appDefaultCode").
 */
final class Addresses {
    private Addresses() { }

    /** Half the side of a district's delivery area, in degrees. */
    static final double HALF = 0.005;

    static void register(Api api) {
        Store s = api.store;
        api.on("getCities", (p, u) -> java.util.Arrays.asList(city(s)));
        api.on("getNearestCity", (p, u) -> {
            JSONArray loc = p.getJSONArray("loc");
            if (loc == null || loc.size() != 2) throw new Api.Fail(4, "no location");
            return city(s);
        });
        api.on("getDeliveryAreas", (p, u) -> {
            List<JSONObject> areas = new ArrayList<>();
            // the city's areas are also those of the app's built-in default city, which it asks for until a city is accepted
            JSONObject city = s.data.getJSONObject("city");
            int code = p.getIntValue("cityCode");
            if (code != city.getIntValue("code") && code != city.getIntValue("appDefaultCode")) return areas;
            for (JSONObject d : Api.list(s.data.getJSONArray("districts"))) {
                double lat = d.getDoubleValue("lat"), lng = d.getDoubleValue("lng");
                JSONArray square = new JSONArray();
                for (double[] c : new double[][] {{-1, -1}, {-1, 1}, {1, 1}, {1, -1}})
                    square.add(Api.obj("lat", lat + c[0] * HALF, "lng", lng + c[1] * HALF));
                areas.add(Api.obj("lat", lat, "lng", lng, "locationList", square));
            }
            return areas;
        });
    }

    /** The data file's one city as code and name. */
    static JSONObject city(Store s) {
        JSONObject c = s.data.getJSONObject("city");
        return Api.obj("code", c.get("code"), "name", c.get("name"));
    }
}
