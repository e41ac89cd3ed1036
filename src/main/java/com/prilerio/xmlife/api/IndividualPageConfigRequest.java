/*
 * Fetches the module title list for the individual page as ModuleTitleInfo entries.
 * queryIndividualPageConfig builds a CustomerServiceConfig and calls sendIndividualPageConfig,
 * which sends an empty argument object through RpcClient.invoke; parseResponse converts the
 * payload through loadIndividualPageConfig.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.module.ModuleTitleInfo;

import java.util.List;

public class IndividualPageConfigRequest extends ProxyRequest {
    public IndividualPageConfigRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public List<ModuleTitleInfo> loadIndividualPageConfig() {

        List<ModuleTitleInfo> value = null;
        try {
            Class<?> cls = List.class;
            // The element type is passed apart from List.class because the list class alone
            // carries no type argument.
            Class<?>[] args = { ModuleTitleInfo.class };
            value = (List<ModuleTitleInfo>)JsonConverter.convert(getPayload(), cls, args, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean queryIndividualPageConfig() {
        CustomerServiceConfig config = new CustomerServiceConfig();
        return sendIndividualPageConfig(config);
    }

    public boolean sendIndividualPageConfig(CustomerServiceConfig callback) {
        JSONObject data = new JSONObject();



        return RpcClient.invoke(callback, "getIndividualPageConfig", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadIndividualPageConfig();
    }
}
