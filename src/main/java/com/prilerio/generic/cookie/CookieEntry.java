package com.prilerio.generic.cookie;

import cn.jiajixin.nuwa.Hack;

/**
 * One stored cookie. expireTime is in epoch milliseconds; a value below 1 means it never expires.
 */
public class CookieEntry {

	// 过期时间
	public long expireTime;

	// Cookie值 
	public String value;
	
	public CookieEntry() {
		// Nuwa hotfix hook
		Class<Hack> hackClass = Hack.class;
	}
}
