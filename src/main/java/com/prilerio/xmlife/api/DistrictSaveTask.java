package com.prilerio.xmlife.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.common.AddressTag;

/**
 * Proxy request that saves a delivery address and parses the reply into an Address.
 */
public class DistrictSaveTask extends ProxyRequest {
    /**
     * 获取保存地址结果
     * @return 保存地址结果，解析失败时为 null
     */
    public Address loadDistrict() {
        // Stays null if conversion throws, so callers must handle a null result.
        Address res = null;
        try {
            res = (Address) JsonConverter.convert(getPayload(), Address.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 保存收货地址请求（使用默认的 AddressServiceConfig）
     * @param mapDistrictName 地标名称
     * @param city  城市ID
     * @param mapLoc    经纬度
     * @param desc  附加说明
     * @param phone 收货手机
     * @param contacts  联系人
     * @param poi   POI信息
     * @param poiId POI id
     * @param label 地址标签
     * @return  RpcClient.invoke 的返回值
     */
    public boolean save(String mapDistrictName, int city, double[] mapLoc, String desc, String phone, String contacts, String poi, String poiId, AddressTag label) {
        // Builds a new AddressServiceConfig on every call.
        return save(mapDistrictName, city, mapLoc, desc, phone, contacts, poi, poiId, label, new AddressServiceConfig());
    }

    /**
     * 保存收货地址请求
     * @param mapDistrictName 地标名称
     * @param city   城市ID
     * @param mapLoc    经纬度
     * @param desc  附加说明
     * @param phone   收货手机
     * @param contacts  联系人
     * @param poi   POI信息
     * @param poiId POI id
     * @param label 地址标签
     * @param timeout   接口配置
     * @return RpcClient.invoke 的返回值
     */
    public boolean save(String mapDistrictName, int city, double[] mapLoc, String desc, String phone, String contacts, String poi, String poiId, AddressTag label, AddressServiceConfig timeout) {
        // Each field is put in its own try block, so one failing put still lets the other fields
        // be set and the request be sent.
        JSONObject j = new JSONObject();
        try {
            j.put("mapDistrictName", mapDistrictName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            j.put("city", city);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null mapLoc stores null under mapLoc. Otherwise the values keep array order, so
            // {121.47, 31.23} becomes [121.47,31.23].
            JSONArray ja = mapLoc == null ? null : new JSONArray();
            if (mapLoc != null) for (double d : mapLoc) ja.add(d);
            j.put("mapLoc", ja);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            j.put("desc", desc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            j.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            j.put("contacts", contacts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            j.put("poi", poi);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            j.put("poiId", poiId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null label is sent as code 0.
            j.put("label", label == null ? 0 : label.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Invokes the remote method save with the built object and this request.
        return RpcClient.invoke(timeout, "save", j, this);
    }

    /**
     * Parse failures surface as a null response rather than an exception.
     */
    @Override
    public Object parseResponse() {
        return loadDistrict();
    }
}
