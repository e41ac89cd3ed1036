/*
 * Provides the ServiceCallback settings used by the member-card requests: the zone "Business", the
 * AppKey constant as the secret, and the "IMemberCardService/1/" token prefix. encodeSecret
 * resolves these through AppConfig unless overrideName is set. encodeToken looks tokens up in a
 * static map that is created on first use and shared by every instance.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

public class MemberCardService implements ServiceCallback
{
	public MemberCardService()
	{
	// references the hotfix hack class so this class is not pre-verified
	Class<Hack> hackClass = Hack.class;
	}

	@Override
	public String getAppKey()
	{
	return ZoneKey;
	}

	@Override
	public String encodeAppKey( String appKey )
	{
	// The appKey argument is ignored, and "Business" comes back each time.
	return getAppKey();
	}

	@Override
	public String getSecret()
	{
	return AppKey;
	}

	@Override
	public String encodeSecret( String secret )
	{
	// A non-null overrideName skips AppConfig.
	return (overrideName!=null) ? (overrideName) : AppConfig.resolve(encodeAppKey(secret), getSecret());
	}

	@Override
	public String getToken()
	{
	return Token;
	}

	@Override
	public String encodeToken( String token )
	{
	if (nameCache==null)
	{
	// Checking again under the lock stops two calls on this instance from each creating a map.
	synchronized(this)
	{
	if (nameCache==null)
	{
	nameCache=new HashMap<String, String>();
	}
	}
	}
	String name=nameCache.get(token);
	// A token with no mapping is returned as given.
	return (name==null) ? (token) : (name);
	}

	@Override
	public boolean isConnected()
	{
	return enabled;
	}

	@Override
	public void reconnect()
	{
	// Passes the zone key "Business" to AppConfig.reset.
	AppConfig.reset(getAppKey());
	}

	@Override
	public boolean isClosed()
	{
	return persistent;
	}
	private String overrideName = null;
	private boolean enabled = true;
	private boolean persistent = true;

	private static final String AppKey = "com.prilerio.xmlife.e.ce";
	private static final String ZoneKey = "Business";
	private static final String Token = "IMemberCardService/1/";
	/**
	 * 用于缓存编码后的token（这个东西并不多，所以不清理）
	 */
	private static HashMap<String, String> nameCache = null;
}
