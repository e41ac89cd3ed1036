/*
 * Pages through the customer's cash-flow records and returns them as a BillRecord array. Unlike
 * the raw-typed requests, it binds ProxyRequest to BillRecord[] so parseResponse can return the
 * array type directly. queryCustomerCashflowRecords builds a CustomerServiceConfig and delegates
 * to sendCustomerCashflowRecords, which sends the paging values through RpcClient.invoke.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.payment.BillRecord;

public class CustomerCashflowRecordsRequest extends ProxyRequest<BillRecord[]> {
    public CustomerCashflowRecordsRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public BillRecord[] loadCustomerCashflowRecords() {

        BillRecord[] value = null;
        try {
            // An array class is passed so the payload is read as a JSON array of records; failure
            // yields null.
            Class<?> cls = BillRecord[].class;
            value = (BillRecord[])JsonConverter.convert(getPayload(), cls, null, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean queryCustomerCashflowRecords(int offset, int count) {
        CustomerServiceConfig config = new CustomerServiceConfig();
        return sendCustomerCashflowRecords(offset, count, config);
    }

    /**
     * Both values are sent as given with no range check: offset 20 and count 10 become
     * {"offset":20,"count":10}.
     */
    public boolean sendCustomerCashflowRecords(int offset, int count, CustomerServiceConfig callback) {
        JSONObject data = new JSONObject();

        try {
            data.put("offset", offset);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            data.put("count", count);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return RpcClient.invoke(callback, "getCustomerCashflowRecords", data, this);
    }

    @Override
    public BillRecord[] parseResponse() {
        return loadCustomerCashflowRecords();
    }
}
