/*
 * Sends feedback text and a list of integer types through the sendFeedBack call on a
 * FeedbackService. The reply is never converted. getResult and parseResponse both return null, so
 * the only outcome a caller sees is the boolean returned by invoke.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

public class SendFeedbackRequest extends ProxyRequest
{
	public SendFeedbackRequest()
	{
		// references the hotfix hack class so this class is not pre-verified
		Class<Hack> hackClass = Hack.class;
	}

	public Void getResult()
	{
		// No reply content is read, so parseResponse always yields null.
		return null;
	}

	/**
	 * 发送反馈意见
	 */
	public boolean sendFeedback( String feedback, int[] type )
	{
		// The default overload builds a new FeedbackService.
		return sendFeedback(feedback, type, new FeedbackService());
	}

	public boolean sendFeedback( String feedback, int[] type, FeedbackService config )
	{
		JSONObject payload = new JSONObject();
		JSONArray jsonArray;
		if( true )
		{
			try
			{
				payload.put("feedback", feedback);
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
				// For example, type {1,3} is sent as [1,3]. A null type is sent as a JSON null,
				// and an empty array as [].
				jsonArray = (type==null)?(null):(new JSONArray());
				if( type != null )
				{
					for( int i : type )
					{
						jsonArray.add(i);
					}
				}
				// Unlike the IM requests, these keys never switch to short forms.
				payload.put("type", jsonArray);
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		return RpcClient.invoke(config, "sendFeedBack", payload, this);
	}

	@Override
	public Object parseResponse()
	{
		return getResult();
	}
}
