/*
 * Fetches a CustomerBalanceInfo for a list of product ids. queryCustomerBalanceInfo builds a
 * CustomerServiceConfig and delegates to sendCustomerBalanceInfo, which copies the ids into a JSON
 * array under "productIds" and calls RpcClient.invoke with this request. parseResponse converts
 * the payload back through loadCustomerBalanceInfo.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.payment.CustomerBalanceInfo;

import java.util.List;

public class CustomerBalanceInfoRequest extends ProxyRequest {
    public CustomerBalanceInfoRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public CustomerBalanceInfo loadCustomerBalanceInfo() {

        CustomerBalanceInfo value = null;
        try {
            Class<?> cls = CustomerBalanceInfo.class;
            // Null comes back when conversion throws; the stack trace is printed only.
            value = (CustomerBalanceInfo)JsonConverter.convert(getPayload(), cls, null, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean queryCustomerBalanceInfo(List<String> productIds) {
        CustomerServiceConfig config = new CustomerServiceConfig();
        return sendCustomerBalanceInfo(productIds, config);
    }

    public boolean sendCustomerBalanceInfo(List<String> productIds, CustomerServiceConfig callback) {
        JSONObject data = new JSONObject();

        try {
            // Ids keep list order, so ["a","b"] is sent as {"productIds":["a","b"]}; a null list
            // is sent as a null value and an empty list as an empty array.
            JSONArray input = (null != productIds) ? new JSONArray() : null;
            if (null != productIds) {
                for (String value : productIds) {
                    input.add(value);
                }
            }

            data.put("productIds", input);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return RpcClient.invoke(callback, "getCustomerBalanceInfo", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadCustomerBalanceInfo();
    }
}
