package com.prilerio.xmlife.customer.android.ui.share;

/**
 * 分享的handler, 渠道: 微信 朋友圈 微博
 */
interface ShareHandler {

    /**
     * Performs the share for the channel set on shareData.
     */
    void onShare(ShareData shareData);

    /**
     * shareDeal checks this after sharing to decide whether to drop the deal id.
     */
    boolean isReady();
}
