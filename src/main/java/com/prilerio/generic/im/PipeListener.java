/*
 * Adapts websocket events for one connection attempt into calls on its PipeClient. Each listener
 * is stamped with a creation time and forwards events only while owner.clientCreateTime still
 * matches, so listeners of replaced connections go quiet. onOpen must run first, because it
 * records the connection that onMessage later compares against. Open, failure and close each reset
 * owner.beginConnectTime to 0.
 */
package com.prilerio.generic.im;

import cn.jiajixin.nuwa.Hack;

import app.websocket.WebSocketConnection;
import app.websocket.WebSocketListener;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;

class PipeListener implements WebSocketListener {
	final PipeClient owner;
	private WebSocketConnection pipe;
	/**
	 * Stamp compared with owner.clientCreateTime on every event.
	 */
	private long mInnerCreateTime;
	public PipeListener(PipeClient c, long ct) {
		owner = c;
		mInnerCreateTime = ct;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onOpen(WebSocketConnection conn) {
		PipeClient.log("onConnect");
		// callbacks of a pipe that is no longer the latest one are only logged
		if(owner.clientCreateTime != mInnerCreateTime) {
			PipeClient.log("onConnect mLastCreatePipeTime="+owner.clientCreateTime + ", mInnerCreateTime="+mInnerCreateTime);
		} else {
			owner.beginConnectTime = 0;
			pipe = conn;
			owner.onOpen(conn);
		}
	}

	@Override
	public void onMessage(WebSocketConnection p, WebSocketFrame f) {
		try {
			PipeClient.log("onMessage");
			// Frames are also dropped when no open has been accepted yet, or when they come from a
			// connection other than the one recorded in onOpen.
			if (owner.clientCreateTime != mInnerCreateTime || pipe != p) {
				PipeClient.log("onMessage mLastCreatePipeTime="
						+ owner.clientCreateTime + ",mInnerCreateTime="
						+ mInnerCreateTime);
				return;
			}
			if (f == null) {
				PipeClient.log("onMessage frame=null");
			} else {
				if (f instanceof BinaryWebSocketFrame) {
					ByteBuf m = ((BinaryWebSocketFrame)f).content();
					// getBytes copies the readable bytes into a new array without moving the
					// buffer's reader index.
					owner.onMessage(ByteBufUtil.getBytes(m), pipe);
				} else {
					if (f instanceof PingWebSocketFrame) {
						PingWebSocketFrame p2 = (PingWebSocketFrame)f;
						ByteBuf m1 = p2.content();
						owner.onPing(ByteBufUtil.getBytes(m1), pipe);
					} else {
						// Text and other frame types fall through and are ignored.
						if (f instanceof PongWebSocketFrame) {
							owner.onPong(pipe);
						}
					}
				}
			}
		} catch(Exception e) {
			PipeClient.log.error("onMessage", e);
		}
	}
	
	@Override
	public void onFailure(Throwable err) {
		PipeClient.log("onError "+(err!=null ? err.toString() : ""));
		if(owner.clientCreateTime != mInnerCreateTime) {
			PipeClient.log("onError mLastCreatePipeTime="+owner.clientCreateTime + ", mInnerCreateTime="+ mInnerCreateTime);
		} else {
			owner.beginConnectTime = 0;
			// pipe is still null if the failure arrives before onOpen.
			owner.onError(err, pipe);
		}
	}
	
	@Override
	public void onClosed(WebSocketConnection conn) {
		PipeClient.log("onDisconnect");
		if(owner.clientCreateTime != mInnerCreateTime) {
			PipeClient.log("onDisconnect mLastCreatePipeTime="+owner.clientCreateTime + ", mInnerCreateTime="+ mInnerCreateTime);
		} else {
			owner.beginConnectTime = 0;
			owner.onClose(conn);
		}
	}
	
}
