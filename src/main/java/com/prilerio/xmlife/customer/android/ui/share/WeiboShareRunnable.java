package com.prilerio.xmlife.customer.android.ui.share;

/**
 * Carries one ShareData to a WeiboShareHandler and calls its share method on whatever thread runs
 * it.
 */
class WeiboShareRunnable implements Runnable {
    final WeiboShareHandler handler;

    final ShareData content;

    WeiboShareRunnable(WeiboShareHandler handler, ShareData content){
        this.handler = handler;
        this.content = content;
    }

    @Override
    public void run() {
        handler.share(content);
    }
}
