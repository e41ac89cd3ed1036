package com.prilerio.xmlife.customer.android.ui.share;

/**
 * Carries one ShareData to a WeChatShareHandler and calls its share method on whatever thread runs
 * it.
 */
class WeChatShareRunnable implements Runnable {

    final WeChatShareHandler handler;

    final ShareData content;

    WeChatShareRunnable(WeChatShareHandler handler, ShareData content){
        this.handler = handler;
        this.content = content;
    }

    @Override
    public void run() {
        handler.share(content);
    }
}
