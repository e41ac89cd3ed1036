package com.prilerio.xmlife.rpc;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.generic.rx.Task;
import com.prilerio.xmlife.api.PromotionServiceConfig;
import com.prilerio.xmlife.dto.dm.DmDetail;

import rx.Observable;

/**
 * The DM (flyer) page of a shop: remote method "loadDmPage" with the DM's id (null for the shop's
 * current DM) and the shop id, the answer read as a DmDetail. Null when the answer does not convert.
 */
public class DmRpc {

    public Observable<DmDetail> loadDmPage(final String dmId, final String shopId) {
        ProxyRequest<DmDetail> request = new ProxyRequest<DmDetail>() {
            @Override
            public DmDetail parseResponse() {
                try {
                    return (DmDetail) JsonConverter.convert(getPayload(), DmDetail.class, null, 0, isCacheable());
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
        return ObservableUtil.toObservable(new Task<ProxyRequest<DmDetail>>(request) {
            @Override
            protected void process(ProxyRequest<DmDetail> target) {
                JSONObject params = new JSONObject();
                params.put("dmId", dmId);
                params.put("shopId", shopId);
                RpcClient.invoke(new PromotionServiceConfig(), "loadDmPage", params, target);
            }
        });
    }
}
