/*
 * Keeps WebSocketProxy instances keyed by creation time and routes request bodies to the newest
 * one once it is ready. dispatchRequest returns false whenever that proxy cannot take the request.
 * Closed proxies leave the map only when removeClosedProxies runs, which scheduleCleanup posts one
 * second later.
 */
package com.prilerio.generic.rpc;

import android.annotation.SuppressLint;

import com.prilerio.config.AppConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ProxyPool {

	private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(ProxyPool.class);
	private static volatile ProxyPool instance = null;
	
	
	private long lastProxyKey;
	@SuppressLint("UseSparseArrays")
	private Map<Long, WebSocketProxy> proxies = new HashMap<Long, WebSocketProxy>();
	
	
	/**Returns the shared pool instance.**/
    public static ProxyPool getInstance(){
    	if(instance != null){
    		return instance;
    	}
    	
    	synchronized (ProxyPool.class) {
    		if(instance != null)
    			return instance;
    		else
    			instance = new ProxyPool();
    		
        	return instance;
		}
    }
    
	public ProxyPool() {
    }
	
	
	public boolean dispatchRequest(String body, ProxyRequest request){
		if(!AppConfig.getString("RpcProxy").startsWith("ws")){
			return false;			
		}
		WebSocketProxy proxy;
		synchronized (this) {
			proxy = proxies.get(lastProxyKey);
			if(proxy == null || !proxy.isReady()){
				boolean needCreate = false;
				// A proxy that is not ready is replaced only when it has stopped connecting, so a
				// closed proxy gets a successor while a pending handshake is left alone.
				if(proxy == null || !proxy.isConnecting()){
					needCreate = true;
				}//if not ready but is connecting, new proxy is not needed.
				if(needCreate){
					log.info("create new proxy");
					lastProxyKey = System.currentTimeMillis();
					proxy = new WebSocketProxy();
					proxies.put(lastProxyKey, proxy);
				}
				// False even just after creating a proxy, whose connection is still opening.
				return false;//Proxy is not ready for usage yet.
			}
		}
		
		return proxy.sendRequest(body, request);
	}
	
	
	public void removeClosedProxies(){
		Set<Long> deleteKeys = null;
		synchronized (this) {
			// Keys are collected first and removed afterwards, because removing from a HashMap
			// while iterating its key set throws ConcurrentModificationException.
			for(Long key:proxies.keySet()){
				if(proxies.get(key).isClosed()){					
					if(deleteKeys == null){
						deleteKeys = new HashSet<Long>();
					}
					deleteKeys.add(key);
				}
			}
			if(deleteKeys != null){
				for(Long key:deleteKeys){
					log.info("remove proxy: " + key);
					proxies.remove(key);
				}
			}
		}
	}
	
	
	public void scheduleCleanup(){
		ServerClock.getHandler().postDelayed(new ProxyPoolCleaner(this), 1000);
	}
	
	
}//public class ProxyPool{
