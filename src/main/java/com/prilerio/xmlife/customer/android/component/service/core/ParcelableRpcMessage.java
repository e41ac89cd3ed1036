/*
 * Makes an RpcMessageBase parcelable by reducing it to its message type number and its JSON text.
 * get() rebuilds a message object from those two values through RpcMessageFactory.
 */
package com.prilerio.xmlife.customer.android.component.service.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.rpc.base.RpcMessageFactory;

public class ParcelableRpcMessage implements Parcelable {

  public static final Parcelable.Creator<ParcelableRpcMessage> CREATOR
      = new ParcelableRpcMessageCreator();

  private final int msgType;
  private final String json;

  /**
   * Used by CREATOR. It must read the int and then the string, the same order writeToParcel writes
   * them.
   */
  private ParcelableRpcMessage(Parcel parcel) {
    msgType = parcel.readInt();
    json = parcel.readString();
  }

  public ParcelableRpcMessage(RpcMessageBase rpcMessage) {
    msgType = rpcMessage.getMsgType();
    json = rpcMessage.toJSONString();
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Each call builds a new message instance. It returns null when RpcMessageFactory has no class
   * for msgType, and the JSON is then never parsed.
   */
  public RpcMessageBase get() {
    RpcMessageBase msg = RpcMessageFactory.createMsg(msgType);
    if (msg != null) {
      msg.convertFrom(json, true);
      return msg;
    }
    return null;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(msgType);
    parcel.writeString(json);
  }

}
