/*
 * Requests the logging settings for an environment through the getLogConfig call and reads the
 * reply as SettingsData. The caller must supply the LogReportService, since no overload builds
 * one. parseResponse returns getResult, which converts the stored payload.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

public class LogConfigRequest extends ProxyRequest
{
	public LogConfigRequest()
	{
		// references the hotfix hack class so this class is not pre-verified
		Class<Hack> hackClass = Hack.class;
	}

	public SettingsData getResult()
	{
		try
		{
			Object payload = getPayload();
			return (SettingsData)JsonConverter.convert(payload,
				SettingsData.class, null, 0, isCacheable());
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// On conversion failure the stack trace is printed and null is returned.
			return (SettingsData)null;
		}
	}

	public boolean fetchLogConfig( String env, LogReportService config )
	{
		JSONObject payload = new JSONObject();
		// The flag is read once so that the key choice below stays fixed for this call.
		boolean useShortKeys = isCacheable();
		if( true )
		{
			try
			{
				// The key depends on isCacheable(): "e" when enabled, otherwise "env".
				payload.put(useShortKeys ? ("e") : ("env"), env);
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		return RpcClient.invoke(config, "getLogConfig", payload, this);
	}

	@Override
	public Object parseResponse()
	{
		return getResult();
	}
}
