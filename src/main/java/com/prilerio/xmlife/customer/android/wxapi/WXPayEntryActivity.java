/*
 * Activity that receives WeChat SDK callbacks and keeps any response of type 5. When it is
 * destroyed, it posts the pay result code and extData as an ItemHolder on the app's event bus. The
 * response is stored in onResp and read only in onDestroy, so listeners hear of it after this
 * activity is gone.
 */
package com.prilerio.xmlife.customer.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.ui.order.bean.ItemHolder;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "XML_Customer.WXPayEntryActivity";
    private BaseResp mResp;
    private IWXAPI mWxApi;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a PayResp is posted, with position carrying errCode and text carrying extData; if
        // no matching response arrived, nothing is posted.
        if (mResp != null && (mResp instanceof PayResp)) {
            PayResp payResp = (PayResp) mResp;
            ItemHolder itemHolder = new ItemHolder();
            itemHolder.position = mResp.errCode;
            itemHolder.text = payResp.extData;
            ((CustomerApp) getApplication()).getAppManager().getEventBus().post(itemHolder);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        AppLogger.logInfo(TAG, "onPayFinish, errCode = " + baseResp.errCode);
        if (baseResp.getType() == 5) {
            // finish only asks for the activity to end, so mResp is already set by the time
            // onDestroy reads it, even though it is assigned afterwards.
            finish();
            mResp = baseResp;
        }
    }

}
