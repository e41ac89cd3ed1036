/*
 * A lazily created singleton holds cookies in a concurrent map from name to entry, each entry
 * being a value and an expiry time in milliseconds. The map is loaded at construction from a ".co"
 * file in the directory returned by DefaultClientInfo's getReferrer. Response Set-Cookie headers
 * are parsed into entries and then saved, and buildCookieHeader joins the valid entries into a
 * Cookie header value. An expiry below 1 means the cookie never expires. Expired entries are
 * hidden from reads but stay in the map until save purges them. Without a directory, both load and
 * save do nothing.
 */
package com.prilerio.generic.cookie;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.cache.CacheEntry;
import com.prilerio.generic.cache.CacheFileStore;
import com.prilerio.generic.rpc.DefaultClientInfo;
import com.prilerio.generic.rpc.ServerClock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CookieManager {

	private static final Logger logger = LoggerFactory.getLogger(CookieManager.class);
	
	// 单例
	private static volatile CookieManager instance = null;

	// Cookies
	private Map<String, CookieEntry> cookies = new ConcurrentHashMap<String, CookieEntry>();
	
	/**
	 * A failed load is logged, and the manager starts with whatever cookies were read before the
	 * failure.
	 */
	private CookieManager() {
		// 从文件加载
		try {
			load();
		} catch (Exception e) {
			logger.error("loadFromFile", e);
		}
		// Nuwa hotfix hook
		Class<Hack> hackClass = Hack.class;
	}
		
	/**
	 * 取单实例.
	 */
	public static CookieManager getInstance() {
		// Double-checked locking: the volatile field lets the unlocked first check see a fully
		// built instance, and the locked second check stops two threads from both constructing
		// one.
		if (instance != null) {
			return instance;
		}
		
		synchronized(CookieManager.class) {
			if (instance != null) {
				return instance;
			}
			
			instance = new CookieManager();
		}
		
		return instance;
	}

	/**
	 * 是不是有效的.
	 */
	private boolean isValid(CookieEntry entry) {
		// An entry is invalid once the clock reaches its expiry, e.g. expireTime 1000 is invalid
		// at time 1000; expireTime 0, used when a header has no expires, never expires.
		if (entry == null) {
			return false;
		}
		
		// 超过有效期
		if (entry.expireTime >= 1
				&& System.currentTimeMillis() >= entry.expireTime) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * 解析Set-Cookie头.
	 * @param headerValue Set-Cookie取值
	 */
	private void parseSetCookie(String headerValue) {
		if (headerValue == null) {
			return;
		}
		
		long expires = 0;
		String name = null, value = null;
		
		// Parts must be separated by exactly "; ". The first part must split into exactly two
		// pieces on "=", so "a=" (trailing empty piece dropped) or "a=b=c" stores nothing.
		String[] parts = headerValue.split("; ");
		int i = 0;
		
		// "; "分割的各项
		for(String item : parts) {
			if (i == 0) {
				// 第一项为 名字=值
				String[] kv = item.split("=");
				if (kv.length == 2) {
					name = ServerClock.urlDecode(kv[0]);
					value = ServerClock.urlDecode(kv[1]);
				}
			}
			else {
				// Only the lowercase "expires=" attribute is read; other attributes are ignored,
				// and an unparseable date is logged and leaves the expiry at 0.
				if (item.startsWith("expires=")) {
					// 过期日期
					try {
						Date expiresDate = ServerClock.parseDate(item.substring(8));
						if (expiresDate != null) {
							expires = expiresDate.getTime();
						}
					} catch (Exception e) {
						logger.error("setCookieFromHeader", e);
					}
				}
			}
			
			i++;
		}
		
		if (name != null) {
			// Stored without saving, because setCookieHeaders saves once after every header is
			// parsed; an empty value deletes the cookie instead.
			put(name, value, expires, false);
		}
	}
	
	/**
	 * 缓存文件的路径.
	 */
	private String getCacheFilePath() {
		// The directory is created when missing, and the mkdirs result is not checked.
		DefaultClientInfo clientInfo = DefaultClientInfo.getInstance();
		String dir = clientInfo.getReferrer();
		if (dir == null) {
			return null;
		}
		
		File dirFolder = new File(dir);
		if (!dirFolder.exists()) {
			dirFolder.mkdirs();
		}
		
		File file = new File(dirFolder, ".co");
		return file.getAbsolutePath();
	}
	
	/**
	 * 获取某个Cookie值.
	 */
	public String get(String name) {
		return getOrDefault(name, null);
	}
	
	/**
	 * 获取Cookie值, 找不到使用默认值.
	 */
	public String getOrDefault(String name, String defaultValue) {
		// Expired entries and empty values both count as absent, so the default is returned.
		CookieEntry entry = cookies.get(name);
		String value = isValid(entry) ? entry.value : null;
		if (value != null && value.length() < 1) {
			value = null;
		}
		return (value != null) ? value : defaultValue;
	}
	
	/**
	 * 设置Cookie.
	 */
	public void put(String name, String value, long expires, boolean save) {
		// A null or empty value deletes the cookie rather than storing it.
		if (value == null || value.length() < 1) {
			remove(name, save);
			return;
		}
		
		CookieEntry entry = new CookieEntry();
		entry.value = value;
		entry.expireTime = expires;
		
		cookies.put(name, entry);

		if (save) {
			save();
		}
	}
	
	/**
	 * 移除Cookie.
	 */
	public void remove(String name, boolean save) {
		// The file is rewritten only when a cookie was actually removed.
		if (cookies.containsKey(name)) {
			cookies.remove(name);
			if (save) {
				save();
			}
		}
	}
	
	/**
	 * 更新Cookie.
	 */
	public void setCookieHeaders(List<String> headers) {
		if (headers == null || headers.size() < 1) {
			return;
		}
		
		for(String header : headers) {
			parseSetCookie(header);
		}
		
		save();
	}
	
	/**
	 * 从响应中设置Cookie.
	 */
	public void setCookiesFromResponse(Map<String, Object> headers) {
		if (headers != null) {
			List<String> cookieList = new LinkedList<String>();
			// Only the exact key "Set-Cookie" is read; list elements are cast to String, and a
			// value of another type leaves the list empty, so nothing is saved.
			Object cookieValue = headers.get("Set-Cookie");	// case sensitive.
			if (cookieValue != null) {					
				if (cookieValue instanceof List) {
					for(Object value : (List)cookieValue) {
						cookieList.add((String)value);
					}
				}
				else if (cookieValue instanceof String) {
					cookieList.add((String)cookieValue);
				}
				
				setCookieHeaders(cookieList);
			}
		}
	}
	
	/**
	 * 清空Cookies.
	 */
	public void clear(boolean save) {
		cookies.clear();
		if (save) {
			save();
		}
	}
	
	/**
	 * 加载Cookies.
	 */
	public void load() {
		String filePath = getCacheFilePath();
		if (filePath == null) {
			return;
		}
		
		// Bytes are decoded with the platform default charset. Entries missing expireTime get 0
		// from getLongValue, and loaded entries are added to the map without an expiry check.
		CacheEntry cacheEntry = CacheFileStore.load(filePath);
		if (cacheEntry == null || cacheEntry.data == null) {
			return;
		}
		
		String cookiesString = new String(cacheEntry.data);
		JSONObject jsonObject = JSON.parseObject(cookiesString);
		if (jsonObject == null) {
			return;
		}
	
		for (String key : jsonObject.keySet()) {
			JSONObject innerObject = jsonObject.getJSONObject(key);
			if (innerObject != null) {
				CookieEntry entry = new CookieEntry();
				entry.expireTime = 	innerObject.getLongValue("expireTime");
				entry.value = innerObject.getString("value");
				cookies.put(key, entry);
			}
		}
	}

	/**
	 * 清除某个Cookie.
	 */
	public void removeCookie(String name) {
		remove(name, true);
	}	
	
	/**
	 * 保存.
	 */
	public void save() {
		String filePath = getCacheFilePath();
		if (filePath == null) {
			return;
		}
		
		// 找出无效的Cookie
		Set<String> removeList = new HashSet<String>();
		// Expired entries are purged before writing, so the file holds only cookies valid at save
		// time.
		for(String name : cookies.keySet()) {
			CookieEntry entry = cookies.get(name);
			if (!isValid(entry)) {
				removeList.add(name);
			}
		}
		
		for(String name : removeList) {
			cookies.remove(name);
		}
		
		// 保存到文件.
		CacheEntry cacheEntry = new CacheEntry();
		// fastjson writes each entry's public fields, expireTime and value, which are the keys
		// load reads back.
		cacheEntry.data = JSON.toJSONBytes(cookies);
		CacheFileStore.save(cacheEntry, filePath);
	}
		
	/**
	 * 生成Cookie头.
	 */
	public String buildCookieHeader() {
		StringBuilder sb = new StringBuilder();
		
		int i = 0;
		// The counter counts only appended cookies, so skipped expired entries leave no stray
		// separators, e.g. "a=1; b=2". Order follows map iteration, and no valid cookie gives
		// null.
		for(String name : cookies.keySet()) {
			CookieEntry entry = cookies.get(name);
			if (!isValid(entry)) {
				continue;
			}
			
			String value = entry.value;

			if (i != 0) {
				sb.append("; ");
			}
			
			sb.append(ServerClock.urlEncode(name));
			sb.append("=");
			sb.append(ServerClock.urlEncode(value));
			i++;
		}
		
		return (sb.length() < 1) ? null : sb.toString();
	}
}
