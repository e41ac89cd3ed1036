/*
 * Receiver handed to each PipeClient: it supplies the session id and takes message batches, device
 * messages and errors.
 */
package com.prilerio.generic.im;

import com.prilerio.generic.errorcode.Message2;
import com.prilerio.message.DeviceMessage;

import java.util.List;

public interface ImCallback {
	String getSessionId();
	void onMessages(List<Message2> messages);
	void onError(String msg);
	void onMessage(DeviceMessage msg);
}
