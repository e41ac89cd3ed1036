/*
 * Stand-in for the Weibo SDK's SendMessageToWeiboRequest: shares a WeiboMessage.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {

    public WeiboMessage message;
}
