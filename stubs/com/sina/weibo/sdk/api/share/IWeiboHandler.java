/*
 * Stand-in for the Weibo SDK's IWeiboHandler: receives what the Weibo app sends back.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}
