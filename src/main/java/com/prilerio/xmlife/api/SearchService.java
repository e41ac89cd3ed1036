package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.ObservableUtil;

public class SearchService {
    /**
     * msgIds, toIds, endMsgIds and bg reach the task in that order.
     */
    public rx.Observable<String[]> sendMessageReceived(final String[] msgIds, final String[] toIds, final String[] endMsgIds, boolean bg) {
        return ObservableUtil.toObservable(new SearchTask(this, new MessageReceivedRequest(), msgIds, toIds, endMsgIds, bg));
    }
}
