/*
 * Sends a recordInitialPosition RPC that carries a location and an address through
 * RpcClient.invoke and returns the boolean that invoke gives back. It passes itself as the
 * request, and its parseResponse yields null for the Void result.
 */
package com.prilerio.xmlife.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

public class LocationRecorder extends ProxyRequest<Void> {

    @Override
    public Void parseResponse() {
        return null;
    }

    public boolean recordLocation(final double[] location, final String addrName) {
        // A new AddressServiceConfig is created on each call.
        return recordLocation(location, addrName, new AddressServiceConfig());
    }

    public boolean recordLocation(final double[] loc, final String address, final AddressServiceConfig config) {
        JSONObject params = new JSONObject();
        try {
            JSONArray position = null;
            // A null loc is put as a null loc value. Otherwise the values are copied in order, so
            // {1.5, 2.5} becomes the JSON array [1.5, 2.5].
            if (loc != null) {
                position = new JSONArray();
                for (double val : loc) {
                    position.add(val);
                }
            }
            params.put("loc", position);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        try {
            params.put("address", address);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return RpcClient.invoke(config, "recordInitialPosition", params, this);
    }
}
