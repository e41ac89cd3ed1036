package com.prilerio.xmlife.customer.android.utils.sms;

/**
 * 短信实体类
 */
public class SmsInfo {
	/**
	 * 短信ID
	 */
	public String messageId;
	/**
	 * 短信发送联系人地址
	 */
	public String address;
	/**
	 * 短信内容
	 */
	public String body;
	/**
	 * 短信是否已读  0：未读 ，1：已读 
	 */
	public String readFlag;
	/**
	 * 标识短信是哪个会话中的 
	 */
	public String threadId;
}
