package com.prilerio.xmlife.customer.android.wxapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Turns the server's WeChat pay parameters (a JSON object: appid, partnerid, prepayid, noncestr,
 * timestamp, package, sign) into a PayReq. extData tags the request so its answer can be told
 * apart in WXPayEntryActivity.
 */
public final class WxPayRequestFactory {

    private WxPayRequestFactory() {
    }

    /**
     * Null when the parameters are not a JSON object or lack the prepay id.
     */
    public static PayReq createPayRequest(String payParams, String extData) {
        JSONObject json;
        try {
            json = JSON.parseObject(payParams);
        } catch (RuntimeException e) {
            return null;
        }
        if (json == null || json.getString("prepayid") == null) {
            return null;
        }
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.packageValue = json.getString("package");
        req.sign = json.getString("sign");
        req.extData = extData;
        return req;
    }
}
