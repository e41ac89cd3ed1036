/*
 * Moves RPC messages across a broadcast. sendMessage wraps a message in a ParcelableRpcMessage and
 * sends an explicit Intent to this receiver. onReceive unwraps it and hands it to the
 * MessageDispatcher singleton. Type code 0 is the only case handled; any other code is ignored.
 */
package com.prilerio.xmlife.customer.android.component.service.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilerio.generic.rpc.base.RpcMessageBase;

public class MessageReceiver extends BroadcastReceiver {

  static void sendMessage(Context context, RpcMessageBase message) {
    context.sendBroadcast(new Intent(context, MessageReceiver.class)
        .putExtra("extra_message_type", 0)
        .putExtra("extra_message_data", new ParcelableRpcMessage(message))
    );
  }

  private void dispatchMessage(RpcMessageBase message) {
    MessageDispatcher.getInstance().dispatch(message);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    final Bundle data = intent.getExtras();
    // A missing type extra gives -1, which matches no case, so the broadcast is dropped.
    final int type = data.getInt("extra_message_type", -1);
    switch (type) {
      case 0:
        // get() returns null when the factory does not know the type number, and that null is
        // passed on to dispatch.
        dispatchMessage(((ParcelableRpcMessage)data.getParcelable("extra_message_data")).get());
        break;
    }
  }

}
