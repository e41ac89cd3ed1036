/*
 * Uploads a block of log bytes along with an environment name through the log call, and reads the
 * reply as SettingsData. The bytes go through putBinaryData instead of into the JSON payload,
 * which carries only the environment. The caller supplies the LogReportService.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

public class LogUploadRequest extends ProxyRequest
{
	public LogUploadRequest()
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
			// A failed conversion is printed and returned as null.
			return (SettingsData)null;
		}
	}

	public boolean uploadLog( byte[] data, String env, LogReportService config )
	{
		JSONObject payload = new JSONObject();
		// One flag chooses both keys, so a call uses either "da" and "e" or "data" and "env",
		// never a mix.
		boolean useShortKeys = isCacheable();
		// set binary data
		putBinaryData(useShortKeys ? ("da") : ("data"), data);
		if( true )
		{
			try
			{
				payload.put(useShortKeys ? ("e") : ("env"), env);
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		// The payload holds only the environment entry, because the bytes were registered
		// separately above.
		return RpcClient.invoke(config, "log", payload, this);
	}

	@Override
	public Object parseResponse()
	{
		return getResult();
	}
}
