/*
 * Stand-in for the Weibo SDK's WeiboMultiMessage: a share with text and a media object.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public BaseMediaObject mediaObject;
}
