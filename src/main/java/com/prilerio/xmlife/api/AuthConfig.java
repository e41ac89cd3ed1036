/*
 * Supplies the RPC layer, through ServiceCallback, with the "Auth" key, a fixed secret and token,
 * a secret resolved by AppConfig, and a base-URL lookup in a static map shared by all instances.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

public class AuthConfig implements ServiceCallback {
  private static HashMap<String, String> urlCache = null;
  private String customUrl = null;
  private boolean secure = true;
  private boolean cacheEnabled = true;

  public AuthConfig() {
    Class<Hack> hack = Hack.class;
  }

  @Override
  public String getAppKey() {
    return "Auth";
  }

  @Override
  public String encodeAppKey(String baseUrl) {
    return getAppKey();
  }

  @Override
  public String getSecret() {
    return "com.prilerio.xmlife.e.h";
  }

  @Override
  public String encodeSecret(String customUrl) {
    // The argument goes only to encodeAppKey, which ignores it, and the customUrl field wins when
    // it is non-null.
    return this.customUrl != null ? this.customUrl : AppConfig.resolve(encodeAppKey(customUrl), getSecret());
  }

  @Override
  public String getToken() {
    return "IAuthAction/1/";
  }

  @Override
  public String encodeToken(String baseUrl) {
    if (urlCache == null) {
      synchronized (this) {
        if (urlCache == null) { urlCache = new HashMap<String, String>(); }
      }
    }

    // A miss returns baseUrl itself: with "a" mapped to "b", "a" yields "b" and "c" yields "c".
    String customUrl = urlCache.get(baseUrl);
    return customUrl == null ? baseUrl : customUrl;
  }

  @Override
  public boolean isConnected() {
    return secure;
  }

  @Override
  public void reconnect() {
    AppConfig.reset(getAppKey());
  }

  @Override
  public boolean isClosed() {
    return cacheEnabled;
  }
}
