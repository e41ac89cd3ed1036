/*
 * Describes the log endpoint as a ServiceCallback, using the zone "Log", the AppKey constant as
 * the secret, and the "ILogReport/1/" token prefix. Unlike the other services, it starts disabled:
 * isConnected returns false until setEnabled(true) is called. setEnabled returns the instance so
 * it can be chained. Encoded secrets and tokens come from AppConfig and a lazily created static
 * map.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

public class LogReportService implements ServiceCallback
{
	public LogReportService()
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
	// The argument is ignored and "Log" is returned.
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
	// With no override, this becomes AppConfig.resolve("Log", "com.prilerio.xmlife.e.by").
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
	// The second null check inside the lock keeps a waiting thread on this instance from replacing
	// a freshly created map.
	synchronized(this)
	{
	if (nameCache==null)
	{
	nameCache=new HashMap<String, String>();
	}
	}
	}
	String name=nameCache.get(token);
	// Tokens that are not in the map are returned unchanged.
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
	AppConfig.reset(getAppKey());
	}

	@Override
	public boolean isClosed()
	{
	return persistent;
	}

	/**
	 * Returns this, so a caller can write new LogReportService().setEnabled(true) inline when
	 * passing it to a log request.
	 */
	public LogReportService setEnabled( boolean enabled )
	{
	this.enabled=enabled;
	return this;
	}
	private String overrideName = null;
	/**
	 * This starts as false, so a new instance reports not connected.
	 */
	private boolean enabled = false;
	private boolean persistent = true;

	private static final String AppKey = "com.prilerio.xmlife.e.by";
	private static final String ZoneKey = "Log";
	private static final String Token = "ILogReport/1/";
	/**
	 * 用于缓存编码后的token（这个东西并不多，所以不清理）
	 */
	private static HashMap<String, String> nameCache = null;
}
