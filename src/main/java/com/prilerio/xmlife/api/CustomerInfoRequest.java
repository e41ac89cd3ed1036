/*
 * Fetches the current customer's profile as a Customer. queryCustomerInfo builds a
 * CustomerServiceConfig and calls sendCustomerInfo, which sends an empty argument object through
 * RpcClient.invoke; parseResponse turns the payload into the result through loadCustomerInfo.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.customer.Customer;

public class CustomerInfoRequest extends ProxyRequest {
    public CustomerInfoRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public Customer loadCustomerInfo() {

        Customer value = null;
        try {
            Class<?> cls = Customer.class;
            // A failed conversion is printed and leaves the result null.
            value = (Customer)JsonConverter.convert(getPayload(), cls, null, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean queryCustomerInfo() {
        CustomerServiceConfig config = new CustomerServiceConfig();
        return sendCustomerInfo(config);
    }

    public boolean sendCustomerInfo(CustomerServiceConfig callback) {
        JSONObject data = new JSONObject();



        return RpcClient.invoke(callback, "getCustomerInfo", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadCustomerInfo();
    }
}
