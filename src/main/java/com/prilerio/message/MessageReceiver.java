/*
 * Carries RPC messages through an Android broadcast addressed to this same receiver class, which
 * then hands each message to the MessageDispatcher singleton. sendMessage wraps the message in a
 * ParcelableMessage and tags it with a type code. onReceive reads that code back and acts only on
 * the one known type.
 */
package com.prilerio.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilerio.generic.rpc.base.RpcMessageBase;

public class MessageReceiver extends BroadcastReceiver {

	/**
	 * This is the only type code onReceive acts on. Any other value is ignored, including the -1
	 * default used when the extra is missing.
	 */
	static final int TYPE_MESSAGE = 0; 
	private static final String EXTRA_MESSAGE_TYPE = "extra_message_type";
	private static final String EXTRA_MESSAGE_DATA = "extra_message_data";
	
	static void sendMessage(Context context, RpcMessageBase msg) {
		Intent intent = new Intent(context, MessageReceiver.class)
			.putExtra(EXTRA_MESSAGE_TYPE, TYPE_MESSAGE)
			.putExtra(EXTRA_MESSAGE_DATA, new ParcelableMessage(msg));
		context.sendBroadcast(intent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle data = intent.getExtras();
		// Without this class loader the Bundle cannot unparcel ParcelableMessage, an app class,
		// when the extra is read.
		data.setClassLoader(getClass().getClassLoader());
		
		switch (data.getInt(EXTRA_MESSAGE_TYPE, -1)) {
		case TYPE_MESSAGE:
			ParcelableMessage msg = data.getParcelable(EXTRA_MESSAGE_DATA);
			// A missing parcelable is skipped quietly instead of being dispatched.
			if (msg != null) {
				dispatchMessage(context, msg.get());
			}
			break;
		}
	}
	
	private void dispatchMessage(Context context, final RpcMessageBase msg) {
		MessageDispatcher.getInstance(context).dispatch(msg);
	}
}
