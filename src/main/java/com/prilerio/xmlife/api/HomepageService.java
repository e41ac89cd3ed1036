/*
 * Describes the homepage endpoint to the RPC layer as a ServiceCallback, using the zone
 * "Business", the AppKey constant as the secret, and the "IHomepageService/1/" token prefix.
 * encodeSecret and encodeToken derive the values actually used, through AppConfig and a static
 * token map. isConnected and isClosed report two instance flags that start as true.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

public class HomepageService implements ServiceCallback
{
	public HomepageService()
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
	// Whatever appKey is passed in, the result is "Business".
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
	// When overrideName is non-null, it replaces the name AppConfig would resolve.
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
	// Re-checking inside the synchronized block stops a second thread on this instance from
	// overwriting a map created while it waited.
	synchronized(this)
	{
	if (nameCache==null)
	{
	nameCache=new HashMap<String, String>();
	}
	}
	}
	String name=nameCache.get(token);
	// A missing entry falls back to the token itself, so lookups never return null for a non-null
	// token.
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
	// AppConfig.reset receives the zone key "Business".
	AppConfig.reset(getAppKey());
	}

	@Override
	public boolean isClosed()
	{
	return persistent;
	}
	private String overrideName = null;
	private boolean enabled = true;
	/**
	 * isClosed returns this value.
	 */
	private boolean persistent = true;

	private static final String AppKey = "com.prilerio.xmlife.e.bv";
	private static final String ZoneKey = "Business";
	private static final String Token = "IHomepageService/1/";
	/**
	 * 用于缓存编码后的token（这个东西并不多，所以不清理）
	 */
	private static HashMap<String, String> nameCache = null;
}
