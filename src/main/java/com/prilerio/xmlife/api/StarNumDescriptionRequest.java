/*
 * Reads a list of strings from the deal service through the getStarNumDescription call, sending an
 * empty payload. send takes a DealServiceConfig, and sendDefault creates one. parseResponse
 * returns the converted list.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

import java.util.List;

public class StarNumDescriptionRequest extends ProxyRequest
{
	public StarNumDescriptionRequest()
	{
		// references the hotfix hack class so this class is not pre-verified
		Class<Hack> hackClass = Hack.class;
	}

	public List<String> getResult()
	{
		try
		{
			Object payload = getPayload();
			// String.class tells the converter the element type, which the raw List.class cannot
			// express.
			return (List<String>)JsonConverter.convert(payload,
				List.class, new Class[] { String.class }, 0, isCacheable());
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// On failure the caller gets null, not an empty list.
			return (List<String>)null;
		}
	}

	public boolean sendDefault()
	{
		return send(new DealServiceConfig());
	}

	public boolean send( DealServiceConfig config )
	{
		return RpcClient.invoke(config, "getStarNumDescription", new JSONObject(), this);
	}

	@Override
	public Object parseResponse()
	{
		return getResult();
	}
}
