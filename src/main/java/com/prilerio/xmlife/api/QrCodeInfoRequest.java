/*
 * Looks up a QR code through the getQrCodeInfo call and converts the reply into a ConfigItemDto.
 * fetchQrCodeInfo takes a caller's MemberCardService, and fetchQrCode supplies a new one.
 * parseResponse returns getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.card.ConfigItemDto;

public class QrCodeInfoRequest extends ProxyRequest
{
	public QrCodeInfoRequest()
	{
		// references the hotfix hack class so this class is not pre-verified
		Class<Hack> hackClass = Hack.class;
	}

	public ConfigItemDto getResult()
	{
		try
		{
			Object payload = getPayload();
			return (ConfigItemDto)JsonConverter.convert(payload,
				ConfigItemDto.class, null, 0, isCacheable());
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// Exceptions during conversion are printed and null is returned.
			return (ConfigItemDto)null;
		}
	}

	public boolean fetchQrCodeInfo( String qrCode, MemberCardService config )
	{
		JSONObject payload = new JSONObject();
		if( true )
		{
			try
			{
				// The key is always "qrCode", whatever isCacheable() reports. A null qrCode is
				// passed to put as is.
				payload.put("qrCode", qrCode);
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		return RpcClient.invoke(config, "getQrCodeInfo", payload, this);
	}

	@Override
	public Object parseResponse()
	{
		return getResult();
	}
	
	/**
	 * This convenience entry pairs the code with a new MemberCardService, the same service
	 * MemberCardRequest uses by default.
	 */
	public boolean fetchQrCode( String qrCode )
	{
		return fetchQrCodeInfo(qrCode, new MemberCardService() );
	}

}
