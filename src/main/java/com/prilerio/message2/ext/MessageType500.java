package com.prilerio.message2.ext;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.errorcode.Message2;

/**
 * Message type 500 (log configuration changed). MessageFactory creates it for type 500; its body
 * is kept as received.
 */
public class MessageType500 extends Message2 {

	public MessageType500() {
		ensureJson();
	}

	@Override
	protected void ensureJson() {
		if (json == null) {
			json = new JSONObject();
			json.put("msgType", 500);
		}
	}
}
