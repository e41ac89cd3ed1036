/*
 * Sends an address-edit call named "modify" and reads the service's reply as an Address. A caller
 * fills a JSON parameter object from the address fields in requestModify. requestModifyDefault
 * does the same with a fresh AddressServiceConfig. The object, the remote method name and this
 * request itself go to RpcClient.invoke, whose boolean is returned. parseResponse later turns the
 * stored payload into an Address through fetchResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.common.AddressTag;
import com.prilerio.xmlife.dto.address.Address;

/**
 * 收获地址编辑接口
 *
 */
public class AddressModifyRequest extends ProxyRequest {
	public AddressModifyRequest() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Object parseResponse() {
		return fetchResult();
	}

	/**
	 * Converts getPayload() to an Address with no generic type arguments. Any exception during
	 * conversion is printed and yields null, so callers must treat null as a failed or unreadable
	 * reply.
	 */
	public Address fetchResult() {
		Address result;
		try {
			result = (Address) JsonConverter.convert(getPayload(), Address.class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public boolean requestModifyDefault(String addressId, String mapDistrictName, int city, double[] mapLoc, String desc, String phone, String contacts, String poi, String poiId, AddressTag label) {
		return requestModify(addressId, mapDistrictName, city, mapLoc, desc, phone, contacts, poi, poiId, label, new AddressServiceConfig());
	}

	public boolean requestModify(String addressId, String mapDistrictName, int city, double[] mapLoc, String desc, String phone, String contacts, String poi, String poiId, AddressTag label, AddressServiceConfig serviceConfig) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("addressId", addressId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 地图行政区划名
		try {
			jsonObject.put("mapDistrictName", mapDistrictName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// City Level Code
		try {
			jsonObject.put("city", city);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 地址坐标
		try {
			// A null mapLoc is sent as a null "mapLoc" value rather than an empty array. Otherwise
			// each coordinate is copied in order, so a two-element array {a, b} becomes the JSON
			// array [a, b].
			JSONArray mapLocList = mapLoc == null ? null : new JSONArray();
			if (mapLoc != null) {
				for (double d : mapLoc) {
					mapLocList.add(d);
				}
			}
			jsonObject.put("mapLoc", mapLocList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 详细地址
		try {
			jsonObject.put("desc", desc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 联系人手机号码
		try {
			jsonObject.put("phone", phone);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 联系人姓名
		try {
			jsonObject.put("contacts", contacts);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 地址poi
		try {
			jsonObject.put("poi", poi);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 地址poiId
		try {
			jsonObject.put("poiId", poiId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 地址标签
		try {
			// A null label is sent as code 0; otherwise the tag's own code is sent.
			jsonObject.put("label", label == null ? 0 : label.getCode());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each put above is wrapped separately, so one failing field only prints a trace and the
		// remaining fields are still added before the call goes out.
		return RpcClient.invoke(serviceConfig, "modify", jsonObject, this);
	}
}
