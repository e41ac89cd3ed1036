/*
 * Supplies the settings a ServiceCallback needs for the feedback endpoint. getAppKey returns the
 * zone name "Business", getSecret returns the AppKey constant, and getToken returns the
 * "IFeedbackService/1/" prefix. encodeSecret feeds the first two into AppConfig.resolve.
 * encodeToken maps a token through a lazily created static map that every instance shares.
 * isConnected and isClosed report the enabled and persistent flags, which both start as true.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

public class FeedbackService implements ServiceCallback
{
    public FeedbackService()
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
        // The argument is ignored, so any input gives the zone key "Business".
        return getAppKey();
    }

    @Override
    public String getSecret()
    {
        return AppKey;
    }

    /**
     * encodeAppKey discards its input, so with no override this always evaluates
     * AppConfig.resolve("Business", "com.prilerio.xmlife.e.bt").
     */
    @Override
    public String encodeSecret( String secret )
    {
        // A non-null overrideName takes precedence over the name AppConfig resolves.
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
            // The null check is repeated inside the lock so a thread that waited on this
            // instance's monitor does not replace a map another thread has just created.
            synchronized(this)
            {
                if (nameCache==null)
                {
                    nameCache=new HashMap<String, String>();
                }
            }
        }

        String name=nameCache.get(token);
        // A token with no cache entry passes through unchanged. For example, "IFeedbackService/1/"
        // comes back as itself while the map is empty.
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
        // The zone key "Business" is passed to AppConfig.reset, not the AppKey constant.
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

    private static final String AppKey = "com.prilerio.xmlife.e.bt";
    private static final String ZoneKey = "Business";
    private static final String Token = "IFeedbackService/1/";

    private static HashMap<String, String> nameCache = null;
}
