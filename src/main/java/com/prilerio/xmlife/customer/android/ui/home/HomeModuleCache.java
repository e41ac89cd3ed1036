/*
 * In-memory map from shop id to that shop's home module data. Putting the same id again replaces
 * the earlier entry, and looking up an absent id returns null.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import java.util.HashMap;
import java.util.Map;

public class HomeModuleCache {

    private Map<String, HomeModuleData> modules = new HashMap<String, HomeModuleData>();

    public HomeModuleData getModule(String shopId) {
        return modules.get(shopId);
    }

    public void clear() {
        modules.clear();
    }

    public void putModule(String shopId, HomeModuleData shopData) {
        modules.put(shopId, shopData);
    }

}
