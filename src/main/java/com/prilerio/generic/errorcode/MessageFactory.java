/*
 * Maps numeric message types to the Message2 classes that represent them and builds instances for
 * a given type. The table is filled once in a static initializer and only read afterwards.
 * classForType is a plain lookup, and createMessage uses it to instantiate a class through its
 * no-arg constructor. For codes not in the table, createMessage falls back to a bare Message2.
 */
package com.prilerio.generic.errorcode;

import java.util.HashMap;
import java.util.Map;

public class MessageFactory {

	/**
	 * Keys are msgType codes. Each code is registered once, so the order of the puts does not
	 * matter.
	 */
	private static final Map<Integer, Class<?>> typeClasses = new HashMap<Integer, Class<?>>();
	static {
		typeClasses.put(1, com.prilerio.message.CheckMessage.class);
		typeClasses.put(2, com.prilerio.message.DeviceMessage.class);
		typeClasses.put(3, com.prilerio.message.PingMessage.class);
		typeClasses.put(4, com.prilerio.message.AckMessage.class);
		typeClasses.put(7, com.prilerio.message.IdentityMessage.class);
		typeClasses.put(5,  com.prilerio.message.PipeConfigMessage.class);
		typeClasses.put(6,  com.prilerio.message.ConfirmMessage.class);
		typeClasses.put(500,  com.prilerio.message2.ext.MessageType500.class);
		typeClasses.put(109,  com.prilerio.message2.ContentMessage.class);
		typeClasses.put(121,  com.prilerio.message2.NoticeMessage.class);
		typeClasses.put(113,  com.prilerio.message2.DealStatusMessage.class);
		typeClasses.put(114,  com.prilerio.message2.ProductMessage.class);
		typeClasses.put(111,  com.prilerio.message2.ContentMessage2.class);
		typeClasses.put(107,  com.prilerio.message2.DealMessage.class);
		typeClasses.put(125,  com.prilerio.message2.DealIdMessage.class);
		typeClasses.put(108,  com.prilerio.message2.PlainMessage.class);
		typeClasses.put(119,  com.prilerio.message2.StatusMessage.class);
		typeClasses.put(105,  com.prilerio.message2.FlagMessage.class);
		typeClasses.put(106, com.prilerio.message2.PlainMessage2.class);
		typeClasses.put(116, com.prilerio.message2.CountMessage.class);
		typeClasses.put(120,  com.prilerio.message2.ContentMessage3.class);
		typeClasses.put(117,  com.prilerio.message2.DealStatusMessage2.class);
		typeClasses.put(115,  com.prilerio.message2.LinkMessage.class);
		typeClasses.put(110,  com.prilerio.message2.ClickableMessage.class);
		typeClasses.put(100,  com.prilerio.message2.ImageMessage.class);
		typeClasses.put(123,  com.prilerio.message2.ContentMessage123.class);
		typeClasses.put(118, com.prilerio.message2.ContentMessage118.class);
		typeClasses.put(124, com.prilerio.message2.CompletedProductIdMessage124.class);
		typeClasses.put(104, com.prilerio.message2.EmptyMessage104.class);
		typeClasses.put(103, com.prilerio.message2.ShopTaskMessage103.class);
		typeClasses.put(122, com.prilerio.message2.EmptyMessage.class);
		typeClasses.put(101, com.prilerio.message2.ContentMessage4.class);
		typeClasses.put(112, com.prilerio.message2.ContentUidMessage.class);
		typeClasses.put(102, com.prilerio.message2.VoiceMessage.class);
	}

	/**
	 * Returns null for codes with no entry.
	 */
	public static Class<?> classForType(int type) {
		return typeClasses.get(type);
	}
	public static Message2 createMessage(int type) {
		Message2 m = null;
		// Type 0 yields null.
		if(type != 0) {
			Class<?> clz = classForType(type);
			// Unknown codes still produce a message: a plain Message2 whose json holds the code,
			// e.g. createMessage(999) gives {"msgType":999}.
			if(clz == null) {
				m = new Message2();
				m.setMsgType(type);
			} else {
				try {
					// A registered class is created through its no-arg constructor, and this code
					// does not set msgType on it. A construction or cast failure is printed and
					// makes the method return null.
					m = (Message2)clz.newInstance();
				} catch (Exception e) {
					e.printStackTrace();
					m = null;
				}
			}
		}
		return m;
	}
}
