/*
 * Fetches a list of user profiles through the getShippingSuperShoppers call on the homepage
 * service, sending an empty payload, and converts the reply into a UserProfile array. send takes a
 * HomepageService, and sendDefault makes a new one.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.profile.UserProfile;

public class ShippingSuperShoppersRequest extends ProxyRequest<UserProfile[]>
{
	public ShippingSuperShoppersRequest()
	{
		// references the hotfix hack class so this class is not pre-verified
		Class<Hack> hackClass = Hack.class;
	}

	public UserProfile[] getResult()
	{
		try
		{
			Object payload = getPayload();
			return (UserProfile[])JsonConverter.convert(payload,
				UserProfile[].class, null, 0, isCacheable());
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// Any conversion failure is printed and returned as null.
			return (UserProfile[])null;
		}
	}

	public boolean sendDefault()
	{
		return send(new HomepageService());
	}

	public boolean send( HomepageService config )
	{
		// The call takes no parameters, so an empty JSONObject is sent.
		return RpcClient.invoke(config, "getShippingSuperShoppers", new JSONObject(), this);
	}

	@Override
	public UserProfile[] parseResponse()
	{
		return getResult();
	}
}
