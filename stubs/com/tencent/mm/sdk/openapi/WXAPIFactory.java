/*
 * Stand-in for the WeChat SDK's WXAPIFactory. WeChat sign-in, share and pay are not rebuilt on this
 * host: the API reports the WeChat app as not installed (support level 0) and sends nothing, so the
 * app's own branches for a missing WeChat run. An answer comes back only in an intent that an entry
 * screen is opened with: extras "wx.type" (int, 5 = pay), "wx.errCode" (int) and, for a payment,
 * "wx.extData"; handleIntent hands it to the handler.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NotInstalled();
    }

    static final class NotInstalled implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra("wx.type")) {
                return false;
            }
            final int type = intent.getIntExtra("wx.type", 0);
            BaseResp resp;
            if (type == 5) {
                PayResp pay = new PayResp();
                pay.extData = intent.getStringExtra("wx.extData");
                resp = pay;
            } else {
                resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
            }
            resp.errCode = intent.getIntExtra("wx.errCode", 0);
            handler.onResp(resp);
            return true;
        }
    }
}
