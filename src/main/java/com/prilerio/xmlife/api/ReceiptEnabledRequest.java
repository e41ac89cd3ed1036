/*
 * Asks the deal service for a receipt-enabled flag through the getReciptEnabled call, sending an
 * empty payload, and converts the reply to a Boolean. send takes a caller's DealServiceConfig, and
 * sendDefault makes a new one.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

public class ReceiptEnabledRequest extends ProxyRequest
{
	public ReceiptEnabledRequest()
	{
		// references the hotfix hack class so this class is not pre-verified
		Class<Hack> hackClass = Hack.class;
	}

	public Boolean getResult()
	{
		Boolean result;
		try
		{
			Object payload = getPayload();
			result = (Boolean)JsonConverter.convert(payload,
				Boolean.class, null, 0, isCacheable());
		}
		catch( Exception e )
		{
			e.printStackTrace();
			result = null;
		}
		// A missing or failed result is reported as false, never null, so callers can unbox it
		// directly.
		return (result == null) ? Boolean.valueOf(false) : result;
	}

	public boolean sendDefault()
	{
		return send(new DealServiceConfig());
	}

	public boolean send( DealServiceConfig config )
	{
		// The payload is a fresh empty JSONObject, so no parameters are sent.
		return RpcClient.invoke(config, "getReciptEnabled", new JSONObject(), this);
	}

	@Override
	public Object parseResponse()
	{
		return getResult();
	}
}
