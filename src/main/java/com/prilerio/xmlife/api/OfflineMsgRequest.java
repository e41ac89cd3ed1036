/*
 * Loads offline IM messages starting from a time, up to a limit, through the loadOfflineMsg call.
 * The reply is converted to a Message2 array. The two-argument overload uses a new IMService. Both
 * values are placed in the payload under short or long keys, depending on isCacheable().
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.errorcode.Message2;

public class OfflineMsgRequest extends ProxyRequest<Message2[]>
{
	public OfflineMsgRequest()
	{
		// references the hotfix hack class so this class is not pre-verified
		Class<Hack> hackClass = Hack.class;
	}

	public Message2[] getResult()
	{
		try
		{
			Object payload = getPayload();
			return (Message2[])JsonConverter.convert(payload,
				Message2[].class, null, 0, isCacheable());
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// A failed conversion prints the error and returns null.
			return (Message2[])null;
		}
	}

	public boolean fetchOfflineMsg( long fromTime, int limit )
	{
		return fetchOfflineMsg(fromTime, limit, new IMService());
	}

	public boolean fetchOfflineMsg( long fromTime, int limit, IMService config )
	{
		JSONObject payload = new JSONObject();
		// The flag is read once, so both keys share one naming style.
		boolean useShortKeys = isCacheable();
		if( true )
		{
			try
			{
				// For example, fromTime 1000 and limit 20 give {"f":1000,"l":20} with short keys,
				// or {"fromTime":1000,"limit":20} otherwise. Neither value is range-checked here.
				payload.put(useShortKeys ? ("f") : ("fromTime"), fromTime);
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		if( true )
		{
			try
			{
				payload.put(useShortKeys ? ("l") : ("limit"), limit);
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		return RpcClient.invoke(config, "loadOfflineMsg", payload, this);
	}

	@Override
	public Message2[] parseResponse()
	{
		return getResult();
	}
}
