/*
 * Keeps one PipeClient per websocket URL in a static map, creating and starting a client on demand
 * and tearing it down on close. Every access to the map synchronizes on the map itself.
 */
package com.prilerio.generic.im;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.flag.FlagState;
import com.prilerio.generic.rpc.ClientInfo;

import java.util.HashMap;

public class ConnectionManager {
	private static final HashMap<String, PipeClient> connections = new HashMap<String, PipeClient>();
	private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(ConnectionManager.class);
	
	public ConnectionManager() {
		Class<Hack> hack = Hack.class;
	}
	
	public static PipeClient create(Context context, String wsUrl, ImCallback callback) {
		return create(context, wsUrl, null, callback);
	}
	
	public static PipeClient create(Context context, String wsUrl, ClientInfo ci, ImCallback callback) {
		if(wsUrl == null) {
			return null;
		}
		PipeClient c = get(wsUrl);
		// An existing client is reused only while it is active. An inactive one is replaced in the
		// map by a new client.
		if(c == null || !c.isClientActive()) {
			c = new PipeClient(context, wsUrl, callback);
			if(ci != null) {
				c.setSession(ci);
			}
			synchronized (connections) {
				connections.put(wsUrl, c);
			}
			// When FlagState.isActive() is true, start failures propagate to the caller. Otherwise
			// they are logged, and the already registered client is still returned.
			if(FlagState.isActive()) {
				c.start();
			} else {
				try {
					c.start();
				} catch (Throwable e) {
					LOG.error("im start", e);
				}
			}
		}
		return c;
	}
	
	public static PipeClient get(String wsUrl) {
		if(wsUrl == null) {
			return null;
		}
		synchronized (connections) {
			return connections.get(wsUrl);
		}
	}
	
	public static void close(String wsUrl) {
		if(wsUrl == null) {
			return;
		}
		PipeClient c = null;
		// Removal happens under the lock and destroy outside it, so a second close of the same URL
		// returns early instead of destroying the client twice.
		synchronized (connections) {
			c = connections.get(wsUrl);
			if(c != null) {
				connections.remove(wsUrl);
			} else {
				//已经关闭过了
				return;
			}
		}
		c.destroy();
	}

}
