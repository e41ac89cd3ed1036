/*
 * Exposes two argument-free lookups as RxJava Observables: each method builds a fresh request,
 * wraps it in its task and converts that task with ObservableUtil.toObservable.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.dto.profile.UserProfile;

import java.util.List;

public class MetaService {
    public rx.Observable<UserProfile[]> getShippingSuperShoppers() {
        return ObservableUtil.toObservable(new LoadTypesTask(this, new ShippingSuperShoppersRequest()));
    }

    public rx.Observable<List<String>> getSlogans() {
        return ObservableUtil.toObservable(new LoadTagsTask(this, new SloganRequest()));
    }
}
