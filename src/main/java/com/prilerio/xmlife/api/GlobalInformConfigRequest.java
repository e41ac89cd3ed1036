/*
 * Fetches notice modules for a city and its shops as a list of HomePageModuleWrapper.
 * queryGlobalInformConfig builds a CustomerServiceConfig and calls sendGlobalInformConfig, which
 * packs the city code and shop ids and sends them through RpcClient.invoke with this request.
 * parseResponse converts the payload back through loadGlobalInformConfig.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.module.HomePageModuleWrapper;

import java.util.List;

public class GlobalInformConfigRequest extends ProxyRequest {
    public GlobalInformConfigRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public List<HomePageModuleWrapper> loadGlobalInformConfig() {

        List<HomePageModuleWrapper> value = null;
        try {
            Class<?> cls = List.class;
            // A Class object cannot carry a type argument, so the list's element type goes in a
            // separate array for the converter.
            Class<?>[] args = { HomePageModuleWrapper.class };
            value = (List<HomePageModuleWrapper>)JsonConverter.convert(getPayload(), cls, args, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean queryGlobalInformConfig(int cityCode, List<String> shopIds) {
        CustomerServiceConfig config = new CustomerServiceConfig();
        return sendGlobalInformConfig(cityCode, shopIds, config);
    }

    public boolean sendGlobalInformConfig(int cityCode, List<String> shopIds, CustomerServiceConfig callback) {
        JSONObject data = new JSONObject();

        try {
            data.put("cityCode", cityCode);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // cityCode 310 with shops ["s1","s2"] gives {"cityCode":310,"shopIds":["s1","s2"]}; a
            // null list is sent as a null value.
            JSONArray input = (null != shopIds) ? new JSONArray() : null;
            if (null != shopIds) {
                for (String value : shopIds) {
                    input.add(value);
                }
            }

            data.put("shopIds", input);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return RpcClient.invoke(callback, "getGlobalInformConfig", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadGlobalInformConfig();
    }
}
