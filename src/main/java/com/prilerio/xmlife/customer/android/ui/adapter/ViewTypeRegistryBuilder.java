/*
 * Collects key-to-layout-id pairs for a ViewTypeRegistry; registering a key again overwrites its
 * earlier id.
 */
package com.prilerio.xmlife.customer.android.ui.adapter;

import cn.jiajixin.nuwa.Hack;

import java.util.HashMap;
import java.util.Map;

public class ViewTypeRegistryBuilder {

    private final Map<String, Integer> types = new HashMap<String, Integer>();

    public ViewTypeRegistryBuilder() {
        // Reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public ViewTypeRegistry build() {
        // The registry keeps this same map, so register all keys before calling build.
        return new ViewTypeRegistry(types, null);
    }

    public ViewTypeRegistryBuilder register(String type, int typeId) {
        types.put(type, typeId);
        return this;
    }
}
