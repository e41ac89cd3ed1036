/*
 * Reports received IM messages through the sendMessageReceived call and reads the reply as a
 * String array. Three string arrays and a boolean flag are copied into the JSON payload. The keys
 * are chosen by isCacheable(), for example "m" or "msgId". Each field is written in its own try
 * block, so one failing field is printed and skipped while the others are still sent.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

public class MessageReceivedRequest extends ProxyRequest<String[]>
{
	public MessageReceivedRequest()
	{
		// references the hotfix hack class so this class is not pre-verified
		Class<Hack> hackClass = Hack.class;
	}

	public String[] getResult()
	{
		try
		{
			Object payload = getPayload();
			return (String[])JsonConverter.convert(payload,
				String[].class, null, 0, isCacheable());
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// Conversion failures yield null.
			return (String[])null;
		}
	}

	public boolean sendMessageReceived( String[] msgId, String[] toId, String[] endMsgIds, boolean bg )
	{
		// The default overload builds a new IMService.
		return sendMessageReceived(msgId, toId, endMsgIds, bg, new IMService());
	}

	public boolean sendMessageReceived( String[] msgId, String[] toId, String[] endMsgIds, boolean bg, IMService config )
	{
		JSONObject payload = new JSONObject();
		JSONArray jsonArray;
		// The flag is read once so that all four keys use the same naming style.
		boolean useShortKeys = isCacheable();
		if( true )
		{
			try
			{
				// A null array is sent as a JSON null and an empty one as []. For example, msgId
				// {"a","b"} becomes ["a","b"] under "m" or "msgId".
				jsonArray = (msgId==null)?(null):(new JSONArray());
				if( msgId != null )
				{
					for( String s : msgId )
					{
						jsonArray.add(s);
					}
				}
				payload.put(useShortKeys ? ("m") : ("msgId"), jsonArray);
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
				// jsonArray is reassigned before each put, so the array already stored for msgId
				// is not modified.
				jsonArray = (toId==null)?(null):(new JSONArray());
				if( toId != null )
				{
					for( String s : toId )
					{
						jsonArray.add(s);
					}
				}
				payload.put(useShortKeys ? ("t") : ("toId"), jsonArray);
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
				jsonArray = (endMsgIds==null)?(null):(new JSONArray());
				if( endMsgIds != null )
				{
					for( String s : endMsgIds )
					{
						jsonArray.add(s);
					}
				}
				// With short keys this entry is "em". Otherwise it is "endMsgIds".
				payload.put(useShortKeys ? ("em") : ("endMsgIds"), jsonArray);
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
				// bg is stored as a JSON boolean under "b" or "bg".
				payload.put(useShortKeys ? ("b") : ("bg"), bg);
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		return RpcClient.invoke(config, "sendMessageReceived", payload, this);
	}

	@Override
	public String[] parseResponse()
	{
		return getResult();
	}
}
