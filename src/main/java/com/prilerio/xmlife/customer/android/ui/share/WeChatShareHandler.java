/*
 * Sends shares to WeChat, either to a chat on channel 1 or to the timeline on channel 2. doShare
 * first checks that the API exists and WeChat is installed. For timeline shares it also checks
 * that the installed app reports a high enough API level. Only then does it post a
 * WeChatShareRunnable. That runnable calls share on the background thread, which builds a text or
 * webpage message and sends it. A failed check shows a short toast instead.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.content.Context;
import android.widget.Toast;

import com.prilerio.xmlife.customer.android.R;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

class WeChatShareHandler extends BaseShareHandler {

    private IWXAPI wxApi;

    public WeChatShareHandler(Context context) {
        super(context);
        initApi();
    }

    private void sendMessage(WXMediaMessage message, int channel) {
        com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so two sends in the same
        // millisecond would share one id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // Channel 1 maps to a chat session, and every other channel goes to the timeline.
        req.scene = channel == 1 ? com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req.WXSceneSession
                : com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    private void initApi() {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void shareWithCheck(ShareData shareData) {
        // Only timeline shares need the minimum supported API level; chat shares skip this version
        // check.
        if (shareData.getChannel() == 2 && wxApi.getWXAppSupportAPI() < 0x21020001) {
            Toast.makeText(context, R.string.share_not_support_timeline, Toast.LENGTH_SHORT).show();
        } else {
            runInBackground(new WeChatShareRunnable(this, shareData));
        }
    }

    /**
     * 执行分享
     */
    final void share(ShareData shareData) {
        // When isBlank is true, a plain text message of the description and the URL is sent.
        // Otherwise a webpage card with a thumbnail is built.
        WXMediaMessage message = shareData.isBlank() ? buildTextMessage(shareData) : buildWebpageMessage(shareData);
        sendMessage(message, shareData.getChannel());
    }

    private WXMediaMessage buildTextMessage(ShareData shareData) {
        com.tencent.mm.sdk.modelmsg.WXTextObject object = new com.tencent.mm.sdk.modelmsg.WXTextObject();
        object.text = shareData.getDescription() + "\n" + shareData.getUrl();
        com.tencent.mm.sdk.modelmsg.WXMediaMessage message = new com.tencent.mm.sdk.modelmsg.WXMediaMessage(object);
        message.description = object.text;
        return message;
    }

    private WXMediaMessage buildWebpageMessage(ShareData shareData) {
        com.tencent.mm.sdk.modelmsg.WXWebpageObject object = new com.tencent.mm.sdk.modelmsg.WXWebpageObject();
        object.webpageUrl = shareData.getUrl();
        com.tencent.mm.sdk.modelmsg.WXMediaMessage message = new com.tencent.mm.sdk.modelmsg.WXMediaMessage(object);
        // Loads and encodes the thumbnail synchronously, possibly over the network, which is why
        // this runs inside the background runnable. thumbData stays null if no image could be
        // obtained.
        message.thumbData = ShareImageUtils.toPngBytes(context, shareData);
        // 会话分享设置标题和描述，其他只用描述作标题
        if (shareData.getChannel() == 1) { // 微信分享
            message.title = shareData.getTitle();
            message.description = shareData.getDescription();
        } else {
            message.title = shareData.getDescription();
        }

        return message;
    }

    @Override
    public boolean isReady() {
        // Ready only when the API object exists and the WeChat app is installed.
        return wxApi != null && wxApi.isWXAppInstalled();
    }

    @Override
    protected void doShare(ShareData data) {
        if (isReady()) {
            shareWithCheck(data);
        } else {
            Toast.makeText(context, R.string.share_no_wecaht, Toast.LENGTH_SHORT).show();
        }
    }
}
