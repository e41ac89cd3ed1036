package com.prilerio.generic.im;

import cn.jiajixin.nuwa.Hack;

import e.b.d.a.c.a.y;

/**
 * Forwards pipe events to the owning PipeClient only while mInnerCreateTime still equals the
 * owner's clientCreateTime. Once a newer pipe is created, this listener's callbacks are only
 * logged.
 */
class PipeListener implements j.a.a.a.a.a_2 {
	final PipeClient owner;
	private j.a.a.a.a.b_2 pipe;
	private long mInnerCreateTime;
	public PipeListener(PipeClient c, long ct) {
		owner = c;
		mInnerCreateTime = ct;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void a(j.a.a.a.a.b_2 conn) {
		PipeClient.log("onConnect");
		// callbacks of a pipe that is no longer the latest one are only logged
		if(owner.clientCreateTime != mInnerCreateTime) {
			PipeClient.log("onConnect mLastCreatePipeTime="+owner.clientCreateTime + ", mInnerCreateTime="+mInnerCreateTime);
		} else {
			owner.beginConnectTime = 0;
			// Kept so that message callbacks can be matched against this exact connection.
			pipe = conn;
			owner.onOpen(conn);
		}
	}

	@Override
	public void a(j.a.a.a.a.b_2 p, y f) {
		try {
			PipeClient.log("onMessage");
			// Also drops frames from any other connection, including frames that arrive before
			// connect while pipe is still null.
			if (owner.clientCreateTime != mInnerCreateTime || pipe != p) {
				PipeClient.log("onMessage mLastCreatePipeTime="
						+ owner.clientCreateTime + ",mInnerCreateTime="
						+ mInnerCreateTime);
				return;
			}
			if (f == null) {
				PipeClient.log("onMessage frame=null");
			} else {
				if (f instanceof e.b.d.a.c.a.a_2) {
					e.b.b.g_2 m = ((e.b.d.a.c.a.a_2)f).a();
					owner.onMessage(m.G(), pipe);
				} else {
					if (f instanceof e.b.d.a.c.a.d_2) {
						e.b.d.a.c.a.d_2 p2 = (e.b.d.a.c.a.d_2)f;
						e.b.b.g_2 m1 = p2.a();
						owner.onPing(m1.G(), pipe);
					} else {
						if (f instanceof e.b.d.a.c.a.e_2) {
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
	public void a(Throwable err) {
		PipeClient.log("onError "+(err!=null ? err.toString() : ""));
		if(owner.clientCreateTime != mInnerCreateTime) {
			PipeClient.log("onError mLastCreatePipeTime="+owner.clientCreateTime + ", mInnerCreateTime="+ mInnerCreateTime);
		} else {
			owner.beginConnectTime = 0;
			owner.onError(err, pipe);
		}
	}
	
	@Override
	public void b(j.a.a.a.a.b_2 conn) {
		PipeClient.log("onDisconnect");
		if(owner.clientCreateTime != mInnerCreateTime) {
			PipeClient.log("onDisconnect mLastCreatePipeTime="+owner.clientCreateTime + ", mInnerCreateTime="+ mInnerCreateTime);
		} else {
			owner.beginConnectTime = 0;
			owner.onClose(conn);
		}
	}
	
}
