/*
 * Stand-in for the Weibo SDK's WeiboShareSDK. Weibo sharing is not rebuilt on this host: the API
 * reports the Weibo app as not installed and sends nothing. An answer comes back only in an intent
 * that the entry screen is opened with: extras "wb.errCode" (int, 0 done, 1 cancelled, 2 failed)
 * and "wb.errMsg"; handleWeiboResponse hands it to the handler.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new NotInstalled();
    }

    static final class NotInstalled implements IWeiboShareAPI {

        @Override
        public boolean registerApp() {
            return false;
        }

        @Override
        public boolean isWeiboAppInstalled() {
            return false;
        }

        @Override
        public boolean sendRequest(BaseRequest request) {
            return false;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || !intent.hasExtra("wb.errCode")) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra("wb.errCode", 0);
            response.errMsg = intent.getStringExtra("wb.errMsg");
            handler.onResponse(response);
            return true;
        }
    }
}
