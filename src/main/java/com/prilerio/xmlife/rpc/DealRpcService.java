package com.prilerio.xmlife.rpc;

import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.generic.rx.Task;
import com.prilerio.xmlife.api.DealDetailRequest;
import com.prilerio.xmlife.dto.deal.Deal;

import rx.Observable;

/**
 * The deal service's detail call (getDealDetail, as DealDetailRequest sends it) with the answer
 * read as the Deal the order-state screen shows. Null when the answer does not convert.
 */
public class DealRpcService {

    @SuppressWarnings("unchecked")
    public Observable<Deal> getDealDetail(final long dealId) {
        DealDetailRequest request = new DealDetailRequest() {
            @Override
            public Object parseResponse() {
                try {
                    return JsonConverter.convert(getPayload(), Deal.class, null, 0, isCacheable());
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
        Observable<?> call = ObservableUtil.toObservable(new Task<DealDetailRequest>(request) {
            @Override
            protected void process(DealDetailRequest target) {
                target.getDealDetailDefault(dealId);
            }
        });
        return (Observable<Deal>) call;
    }
}
