package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.ObservableUtil;

public class SearchService {
    /**
     * ids, texts and tags reach the task as names, tags and types.
     */
    public rx.Observable<String[]> search(final String[] ids, final String[] texts, final String[] tags, boolean flag) {
        return ObservableUtil.toObservable(new SearchTask(this, new MessageReceivedRequest(), ids, texts, tags, flag));
    }
}
