/*
 * Sends a WithdrawRequest to the issueReceiptCheck call and converts the reply to a
 * StatusResponse. The one-argument overload supplies a new DealServiceConfig. getResult, which
 * parseResponse returns, reads the payload held by the base request.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.payment.StatusResponse;
import com.prilerio.xmlife.dto.payment.WithdrawRequest;

public class IssueReceiptCheckRequest extends ProxyRequest
{
	public IssueReceiptCheckRequest()
	{
		// references the hotfix hack class so this class is not pre-verified
		Class<Hack> hackClass = Hack.class;
	}

	public StatusResponse getResult()
	{
		try
		{
			Object payload = getPayload();
			return (StatusResponse)JsonConverter.convert(payload,
				StatusResponse.class, null, 0, isCacheable());
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// Any conversion failure is printed and becomes null.
			return (StatusResponse)null;
		}
	}

	public boolean issueReceiptCheck( WithdrawRequest req )
	{
		return issueReceiptCheck(req, new DealServiceConfig());
	}

	public boolean issueReceiptCheck( WithdrawRequest req, DealServiceConfig config )
	{
		JSONObject payload = new JSONObject();
		if( true )
		{
			try
			{
				// A null req is sent as an explicit null value. Otherwise the object serializes
				// itself through _getAsObject, using the same isCacheable() flag that the response
				// conversion uses.
				payload.put("req", (req == null) ? null : req._getAsObject(isCacheable()));
			}
			catch( Exception e )
			{
				// If serialization throws, the error is printed and the call still goes out, but
				// without the "req" entry.
				e.printStackTrace();
			}
		}
		return RpcClient.invoke(config, "issueReceiptCheck", payload, this);
	}

	@Override
	public Object parseResponse()
	{
		return getResult();
	}
}
