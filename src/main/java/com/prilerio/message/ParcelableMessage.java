/*
 * Lets an RpcMessageBase cross a Parcel as its type code plus its JSON text. On the receiving
 * side, get builds a fresh message from the factory and fills it from that JSON.
 */
package com.prilerio.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.rpc.base.RpcMessageFactory;

class ParcelableMessage implements Parcelable {
	
	private final int msgType;
	private final String json;
	
	/**
	 * Reads the fields in the same order writeToParcel writes them, the int first and then the
	 * string.
	 */
	private ParcelableMessage(Parcel in) {
		msgType = in.readInt();
		json = in.readString();		
	}
	
	public ParcelableMessage(RpcMessageBase msg) {
		msgType = msg.getMsgType();
		json = msg.toJSONString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public RpcMessageBase get() {
		RpcMessageBase msg = RpcMessageFactory.createMsg(msgType);
		// The factory may return null for an unknown type code, and get then returns that null.
		if (msg != null) {
			msg.convertFrom(json, true);
		}
		return msg;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(msgType);
		out.writeString(json);
	}
	
	public static final Creator<ParcelableMessage> CREATOR 
		= new ParcelableMessageCreator();
}
