/*
 * Fetches the customer's account balance as a BalanceInfo. queryCustomerAccountInfo builds a
 * CustomerServiceConfig and calls sendCustomerAccountInfo, which sends through RpcClient.invoke;
 * parseResponse then converts the payload via loadCustomerAccountInfo.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.payment.BalanceInfo;

public class CustomerAccountInfoRequest extends ProxyRequest {
    public CustomerAccountInfoRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public BalanceInfo loadCustomerAccountInfo() {

        BalanceInfo value = null;
        try {
            Class<?> cls = BalanceInfo.class;
            // Returns null if conversion throws, since the exception is only printed.
            value = (BalanceInfo)JsonConverter.convert(getPayload(), cls, null, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean queryCustomerAccountInfo() {
        CustomerServiceConfig config = new CustomerServiceConfig();
        return sendCustomerAccountInfo(config);
    }

    public boolean sendCustomerAccountInfo(CustomerServiceConfig callback) {
        // The call takes no arguments, so an empty JSON object is sent.
        JSONObject data = new JSONObject();



        return RpcClient.invoke(callback, "getCustomerAccountInfo", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadCustomerAccountInfo();
    }
}
