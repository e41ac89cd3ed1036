/*
 * Gives the RPC layer the connection settings for the instant-messaging endpoint: the zone "IM",
 * the AppKey constant as the secret, and the "IMService/1/" token prefix. MessageReceivedRequest
 * and OfflineMsgRequest build a new one by default. Encoded values come from AppConfig and a
 * lazily built static token map shared by all instances.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

public class IMService implements ServiceCallback
{
	public IMService()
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
	// The input is ignored, and the result is always "IM".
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
	// A non-null overrideName is returned as is. Otherwise the result is AppConfig.resolve("IM",
	// "com.prilerio.xmlife.e.cb"), since encodeAppKey discards the secret passed in.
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
	// The inner null check ensures that threads which pass the outer check together on this
	// instance create only one map.
	synchronized(this)
	{
	if (nameCache==null)
	{
	nameCache=new HashMap<String, String>();
	}
	}
	}
	String name=nameCache.get(token);
	// Unmapped tokens are returned unchanged. For example, "IMService/1/" maps to itself while the
	// cache is empty.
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
	// Resets with the zone key "IM".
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

	private static final String AppKey = "com.prilerio.xmlife.e.cb";
	private static final String ZoneKey = "IM";
	private static final String Token = "IMService/1/";
	/**
	 * 用于缓存编码后的token（这个东西并不多，所以不清理）
	 */
	private static HashMap<String, String> nameCache = null;
}
