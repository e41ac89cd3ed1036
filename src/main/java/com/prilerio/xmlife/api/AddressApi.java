/*
 * Turns address requests into RxJava Observables: each method builds a new task around a fresh
 * query object and hands it to ObservableUtil.toObservable.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.dto.promotion.PromotionHolder;

import java.util.List;


public class AddressApi {
    public AddressApi() {
        Class<Hack> hack = Hack.class;
    }

    /**
     * Starts a promotion-group load for member through AddressListTask2 and a new
     * PromotionGroupApi.
     */
    public rx.Observable<List<PromotionHolder>> listAddresses(String member) {
        return ObservableUtil.toObservable(new AddressListTask2(this, new PromotionGroupApi(), member));
    }

    /**
     * member and id are passed on unchanged to PromotionPageApi.loadPromotionPage.
     */
    public rx.Observable<PromotionHolder> getAddress(String member, String id) {
        return ObservableUtil.toObservable(new AddressDetailTask(this, new PromotionPageApi(), member, id));
    }
}
