/*
 * Records a wanted-product entry through the insertWantedProduct RPC, using CustomerServiceConfig
 * for routing. Five fields fill the JSON payload, each put in its own try block. No reply data is
 * decoded: getResult and parseResponse return null, so the boolean from RpcClient.invoke is the
 * only result a caller sees.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.common.ListSource;

public class InsertWantedProductRequest extends ProxyRequest {

    public InsertWantedProductRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    public Void getResult() {
        return null;
    }

    public boolean insertWantedProductDefault(String pic, String note, String shopId, ListSource source, String sourceDetail) {
        return insertWantedProduct(pic, note, shopId, source, sourceDetail, new CustomerServiceConfig());
    }

    public boolean insertWantedProduct(String pic, String note, String shopId, ListSource source, String sourceDetail, CustomerServiceConfig serviceConfig) {
        String methodName = "insertWantedProduct";
        JSONObject payload = new JSONObject();
        try {
            payload.put("pic", pic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            payload.put("note", note);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            payload.put("shopId", shopId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The ListSource enum is sent by its code, and a null source becomes 0. For example, a
            // null source with shopId "s1" still posts source 0.
            payload.put("source", source == null ? 0 : source.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // sourceDetail, like pic, note and shopId, is put exactly as given, including null.
            payload.put("sourceDetail", sourceDetail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(serviceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        return getResult();
    }

}
