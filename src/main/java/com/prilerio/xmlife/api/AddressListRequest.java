/*
 * Fetches an address list over RPC and turns the reply into an Address array. fetchAddresses sends
 * an empty JSON payload as the getAddressesByUser call, and sendDefault does the same with a new
 * AddressServiceConfig. parseResponse hands back getResult, which converts whatever payload the
 * base request holds.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.address.Address;

public class AddressListRequest extends ProxyRequest<Address[]>
{
	public AddressListRequest()
	{
		// references the hotfix hack class so this class is not pre-verified
		Class<Hack> hackClass = Hack.class;
	}

	public Address[] getResult()
	{
		try
		{
			Object payload = getPayload();
			return (Address[])JsonConverter.convert(payload,
				Address[].class, null, 0, isCacheable());
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// A failed conversion is printed and reported as null, so callers must check for null
			// before using the array.
			return (Address[])null;
		}
	}

	public boolean sendDefault()
	{
		return fetchAddresses(new AddressServiceConfig());
	}

	public boolean fetchAddresses( AddressServiceConfig config )
	{
		JSONObject payload = new JSONObject();
		// Retry is switched on before invoke, so the flag is already set when RpcClient receives
		// this request.
		setShouldRetry(true);
		return RpcClient.invoke(config, "getAddressesByUser", payload, this);
	}

	@Override
	public Address[] parseResponse()
	{
		return getResult();
	}
}
