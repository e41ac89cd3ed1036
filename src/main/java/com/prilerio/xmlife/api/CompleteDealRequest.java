/*
 * Closes out a deal with a rating through the completeDeal RPC. The id, star count, problem code
 * and note go into a JSON payload, and RpcClient.invoke sends it under the given
 * DealServiceConfig. No reply data is decoded: getResult and parseResponse always return null, so
 * the boolean from invoke is the only outcome a caller gets.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

public class CompleteDealRequest extends ProxyRequest {

    public CompleteDealRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    public Void getResult() {
        Void result = null;
        return result;
    }

    public boolean completeDealDefault(long id, int starNum, int serviceProblem, String ratingNote) {
        return completeDeal(id, starNum, serviceProblem, ratingNote, new DealServiceConfig());
    }

    /**
     * The id parameter is sent under the key dealId. starNum and serviceProblem pass through
     * without bounds checks, and a null ratingNote is put as null.
     */
    public boolean completeDeal(long id, int starNum, int serviceProblem, String ratingNote, DealServiceConfig dealServiceConfig) {
        String methodName = "completeDeal";
        JSONObject payload = new JSONObject();
        try {
            payload.put("dealId", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            payload.put("starNum", starNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            payload.put("serviceProblem", serviceProblem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            payload.put("ratingNote", ratingNote);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(dealServiceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        Object response = getResult();
        return response;
    }

}
