/*
 * Activity that receives the result of a share to Sina Weibo, whether it starts fresh or is
 * brought back with a new intent. It shows a toast for the known outcomes, logs a successful share
 * through AppEventTracker and then closes itself.
 */
package com.prilerio.xmlife.customer.android.wbapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.utils.analytics.AppEventTracker;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

/**
 * 接收新浪微博的活动
 */
public class WBReqActivity extends Activity implements IWeiboHandler.Response {
    private IWeiboShareAPI shareApi;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.vertical_static, R.anim.vertical_static);
        // The share API is created and registered before handleWeiboResponse, which gets this
        // activity as the handler for the response.
        shareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        shareApi.registerApp();
        shareApi.handleWeiboResponse(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest response intent.
        setIntent(intent);
        shareApi.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Codes 0, 1 and 2 map to the success, cancel and error toasts. Any other code shows
        // nothing, but finish still runs.
        switch (baseResponse.errCode) {
            case 0:
                Toast.makeText(this, R.string.share_toast_success, Toast.LENGTH_LONG).show();
                AppEventTracker.logShareSuccess(WBReqActivity.this);
                break;
            case 1:
                Toast.makeText(this, R.string.share_toast_cancel, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this, getString(R.string.share_toast_error) + "Error Message: " + baseResponse.errMsg, Toast.LENGTH_LONG).show();
                break;
        }
        finish();
    }
}
