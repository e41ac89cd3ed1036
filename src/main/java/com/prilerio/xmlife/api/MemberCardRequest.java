/*
 * Fetches member-card configuration through the getMemberCardByUid call, sending an empty JSON
 * payload, and converts the reply into a ConfigDto. sendDefault pairs the call with a new
 * MemberCardService. parseResponse returns getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.card.ConfigDto;

/**
 * 持有会员卡
 */
public class MemberCardRequest extends ProxyRequest
{
	public MemberCardRequest()
	{
		// references the hotfix hack class so this class is not pre-verified
		Class<Hack> hackClass = Hack.class;
	}

	public ConfigDto getResult()
	{
		try
		{
			Object payload = getPayload();
			return (ConfigDto)JsonConverter.convert(payload,
				ConfigDto.class, null, 0, isCacheable());
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// Exceptions are printed and a null ConfigDto is returned.
			return (ConfigDto)null;
		}
	}

	public boolean sendDefault()
	{
		return fetchMemberCard(new MemberCardService());
	}

	public boolean fetchMemberCard( MemberCardService config )
	{
		JSONObject payload = new JSONObject();
		// The payload is empty, so the request carries no fields of its own.
		return RpcClient.invoke(config, "getMemberCardByUid", payload, this);
	}

	@Override
	public Object parseResponse()
	{
		return getResult();
	}
}
