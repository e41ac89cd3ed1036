/*
 * Sends shares to Weibo through the share API created and registered in the constructor. doShare
 * always hands the data to a WeiboShareRunnable in the background. That runnable calls share.
 * Blank data is sent as a single text message. Other data goes as a multi-message that pairs the
 * description text with a webpage card and a thumbnail. Unlike the WeChat handler, doShare neither
 * checks isReady nor shows a toast.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.content.Context;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

class WeiboShareHandler extends BaseShareHandler {

    private IWeiboShareAPI weiboApi;

    public WeiboShareHandler(Context context) {
        super(context);
        weiboApi = WeiboShareSDK.createWeiboAPI(this.context, "YOUR_WEIBO_APP_KEY");
        weiboApi.registerApp();
    }

    private void sendMessage(WeiboMessage message) {
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // A millisecond timestamp is the transaction id, the same scheme the multi-message request
        // uses.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = message;
        weiboApi.sendRequest(request);
    }

    private void sendMultiMessage(WeiboMultiMessage multiMessage){
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = multiMessage;
        weiboApi.sendRequest(request);
    }

    /**
     * 执行分享
     */
    final void share(ShareData shareData){
        if (shareData.isBlank()){
            sendMessage(buildTextMessage(shareData));
        }else {
            sendMultiMessage(buildWebpageMessage(shareData));
        }
    }

    private WeiboMessage buildTextMessage(ShareData shareData){
        TextObject textObject = new TextObject();
        textObject.identify = com.sina.weibo.sdk.b.c.a();
        // Blank data becomes one text object that holds the description and the URL on separate
        // lines.
        textObject.text = shareData.getDescription() + "\n" + shareData.getUrl();

        WeiboMessage message = new WeiboMessage();
        message.mediaObject = textObject;
        return message;
    }

    private WeiboMultiMessage buildWebpageMessage(ShareData shareData){
        TextObject textObject = new TextObject();
        textObject.identify = com.sina.weibo.sdk.b.c.a();
        // In the multi-message the text part holds only the description; the URL travels as the
        // webpage object's actionUrl.
        textObject.text = shareData.getDescription();

        WebpageObject webpageObject = new WebpageObject();
        webpageObject.identify = com.sina.weibo.sdk.b.c.a();
        webpageObject.title = shareData.getTitle();
        webpageObject.description = shareData.getDescription();
        // The thumbnail is fetched and PNG-encoded here, and the call blocks, so this path runs on
        // the background thread through the runnable.
        webpageObject.thumbData = ShareImageUtils.toPngBytes(context, shareData);
        webpageObject.actionUrl = shareData.getUrl();

        WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        multiMessage.textObject = textObject;
        multiMessage.mediaObject = webpageObject;
        return multiMessage;
    }

    @Override
    public boolean isReady(){
        return weiboApi != null && weiboApi.isWeiboAppInstalled();
    }

    @Override
    public void doShare(ShareData data) {
        // Posts the work straight to the background with no isReady check first.
        runInBackground(new WeiboShareRunnable(this, data));
    }
}
