/*
 * Reads slogan text from the homepage service through the getSloganContents call, sending an empty
 * payload. The reply is converted into a List of String. sendDefault uses a new HomepageService,
 * and parseResponse returns getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

import java.util.List;

public class SloganRequest extends ProxyRequest
{
	public SloganRequest()
	{
		// references the hotfix hack class so this class is not pre-verified
		Class<Hack> hackClass = Hack.class;
	}

	public List<String> getResult()
	{
		try
		{
			Object payload = getPayload();
			// The element type String is passed separately, because List.class alone carries no
			// type argument at runtime.
			return (List<String>)JsonConverter.convert(payload,
				List.class, new Class[] { String.class }, 0, isCacheable());
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// Failures are printed and give null, not an empty list.
			return (List<String>)null;
		}
	}

	public boolean sendDefault()
	{
		return send(new HomepageService());
	}

	public boolean send( HomepageService config )
	{
		return RpcClient.invoke(config, "getSloganContents", new JSONObject(), this);
	}

	@Override
	public Object parseResponse()
	{
		return getResult();
	}
}
