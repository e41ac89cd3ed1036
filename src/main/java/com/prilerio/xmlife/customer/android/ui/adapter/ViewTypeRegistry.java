/*
 * Maps type keys to layout ids and numbers each distinct id densely, so keys sharing a layout
 * share one view type.
 */
package com.prilerio.xmlife.customer.android.ui.adapter;

import cn.jiajixin.nuwa.Hack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ViewTypeRegistry {
    private final Map<String, Integer> typeIds;
    private final List<Integer> typeIdList;

    private ViewTypeRegistry(Map<String, Integer> typeIds) {
        this.typeIds = typeIds;
        // Duplicate ids are skipped, so indexes follow first appearance in the map's iteration
        // order; e.g. a→10, b→20, c→10 yields two entries, and c shares a's index.
        typeIdList = new ArrayList<Integer>(typeIds.size());
        for (Map.Entry<String, Integer> entry : typeIds.entrySet()) {
            int id = entry.getValue();
            if (!typeIdList.contains(id)) {
                typeIdList.add(id);
            }
        }
        // Reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    // Package-level entry point used by ViewTypeRegistryBuilder
    ViewTypeRegistry(Map typeIds, RegistryArgs args) {
        this(typeIds);
        // Reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public int getTypeCount() {
        return typeIdList.size();
    }

    public boolean hasType(String type) {
        return typeIds.containsKey(type);
    }

    public int getTypeId(String type) {
        // An unknown key throws here rather than returning null, which the int return type could
        // not unbox.
        if (!hasType(type)) {
            throw new RuntimeException("Unregistered type: " + type);
        }

        return typeIds.get(type);
    }

    public int getTypeIndex(String type) {
        return typeIdList.indexOf(getTypeId(type));
    }
}
