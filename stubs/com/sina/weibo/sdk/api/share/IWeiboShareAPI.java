/*
 * Stand-in for the Weibo SDK's IWeiboShareAPI: the link to the Weibo app.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {

    boolean registerApp();

    boolean isWeiboAppInstalled();

    boolean sendRequest(BaseRequest request);

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
