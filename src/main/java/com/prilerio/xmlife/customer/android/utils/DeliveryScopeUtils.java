/*
 * Supplies a fixed default city and builds delivery-scope page URLs from the configured Site base.
 */
package com.prilerio.xmlife.customer.android.utils;

import com.prilerio.config.AppConfig;
import com.prilerio.xmlife.dto.json.CodeNameDto;

public class DeliveryScopeUtils {

    public static CodeNameDto defaultCity() {
        CodeNameDto city = new CodeNameDto();
        city.setName("杭州");
        city.setCode(330100);
        return city;
    }

    public static String getDeliveryScopeUrl(int cityId) {
        String site = AppConfig.getString("Site");
        // No separator is added after Site, so any slash must already be part of it; city 330100
        // gives Site followed by deliveryscope.html?citycode=330100.
        return site + "deliveryscope.html?" + "citycode=" + cityId;
    }

    public static String getDefaultDeliveryScopeUrl() {
        return getDeliveryScopeUrl(-1);
    }
}
