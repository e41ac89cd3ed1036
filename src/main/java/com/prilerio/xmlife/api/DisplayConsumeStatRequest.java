/*
 * Calls isDisplayConsumeStat with an empty JSON payload and reads the reply back as a String.
 * sendDefault builds a new DealServiceConfig, and send takes one from the caller.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

public class DisplayConsumeStatRequest extends ProxyRequest
{
	public DisplayConsumeStatRequest()
	{
		// references the hotfix hack class so this class is not pre-verified
		Class<Hack> hackClass = Hack.class;
	}

	public String getResult()
	{
		try
		{
			Object payload = getPayload();
			return (String)JsonConverter.convert(payload,
				String.class, null, 0, isCacheable());
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// Conversion errors are printed, not rethrown, so a bad or missing reply shows up only
			// as a null result.
			return (String)null;
		}
	}

	public boolean sendDefault()
	{
		return send(new DealServiceConfig());
	}

	public boolean send( DealServiceConfig config )
	{
		return RpcClient.invoke(config, "isDisplayConsumeStat", new JSONObject(), this);
	}

	@Override
	public Object parseResponse()
	{
		return getResult();
	}
}
