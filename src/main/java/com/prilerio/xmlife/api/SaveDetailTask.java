package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;
import com.prilerio.xmlife.common.ListSource;

/**
 * Task that inserts a wanted product entry.
 */
class SaveDetailTask extends Task<InsertWantedProductRequest> {
    final UserProfileService outer;
    final String title;
    final String content;
    final String phone;
    final ListSource location;
    final String poiName;

    SaveDetailTask(UserProfileService outer, InsertWantedProductRequest target, String title, String content, String phone, ListSource location, String poiName) {
        super(target);
        this.outer = outer;
        this.title = title;
        this.content = content;
        this.phone = phone;
        this.location = location;
        this.poiName = poiName;
    }

    @Override
    protected void process(InsertWantedProductRequest source) {
        // All five values go to insertWantedProductDefault in constructor order, so swapping title
        // and content here would send each to the other's field.
        source.insertWantedProductDefault(title, content, phone, location, poiName);
    }
}
