/*
 * Calls getRefundInfoForApp with an empty JSON payload and reads the reply as a String.
 * sendDefault uses a new DealServiceConfig, and parseResponse returns getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

public class RefundInfoRequest extends ProxyRequest
{
	public RefundInfoRequest()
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
			// Conversion errors are printed and surface as a null result.
			return (String)null;
		}
	}

	public boolean sendDefault()
	{
		return send(new DealServiceConfig());
	}

	public boolean send( DealServiceConfig config )
	{
		// No fields are sent, and the call name alone selects the operation.
		return RpcClient.invoke(config, "getRefundInfoForApp", new JSONObject(), this);
	}

	@Override
	public Object parseResponse()
	{
		return getResult();
	}
}
