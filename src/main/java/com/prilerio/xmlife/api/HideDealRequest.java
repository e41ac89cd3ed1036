package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

public class HideDealRequest extends ProxyRequest
{
	public HideDealRequest()
	{
		// references the hotfix hack class so this class is not pre-verified
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * This call has no return value, so the result is always null whatever the response holds.
	 */
	public Void getResult()
	{
		return null;
	}

	public boolean hideDeal( long dealId )
	{
		return hideDeal(dealId, new DealServiceConfig());
	}

	public boolean hideDeal( long dealId, DealServiceConfig config )
	{
		JSONObject payload = new JSONObject();
		if( true )
		{
			try
			{
				// The key is always "dealId", whatever isCacheable() reports.
				payload.put("dealId", dealId);
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		return RpcClient.invoke(config, "hiddenDeal", payload, this);
	}

	@Override
	public Object parseResponse()
	{
		return getResult();
	}
}
