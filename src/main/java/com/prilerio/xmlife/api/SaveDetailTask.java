package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;
import com.prilerio.xmlife.common.ListSource;

/**
 * Task that inserts a wanted product entry.
 */
class SaveDetailTask extends Task<InsertWantedProductRequest> {
    final UserProfileService outer;
    final String pic;
    final String note;
    final String shopId;
    final ListSource listSource;
    final String sourceDetail;

    SaveDetailTask(UserProfileService outer, InsertWantedProductRequest target, String pic, String note, String shopId, ListSource listSource, String sourceDetail) {
        super(target);
        this.outer = outer;
        this.pic = pic;
        this.note = note;
        this.shopId = shopId;
        this.listSource = listSource;
        this.sourceDetail = sourceDetail;
    }

    @Override
    protected void process(InsertWantedProductRequest source) {
        // All five values go to insertWantedProductDefault in constructor order, so swapping pic
        // and note here would send each to the other's field.
        source.insertWantedProductDefault(pic, note, shopId, listSource, sourceDetail);
    }
}
