/*
 * Turns a tap on one of the chooser's three buttons into a channel number, shares the view's data
 * on that channel, then notifies the view's callback.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.view.View;

import com.prilerio.xmlife.customer.android.R;

class ShareChooserClickListener implements View.OnClickListener {

    final ShareChooserView view;

    ShareChooserClickListener(ShareChooserView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ShareData data = view.shareData;
        int channel = -1;
        switch (v.getId()) {
            case R.id.share_wechat:
                channel = 1;
                break;
            case R.id.share_moment:
                channel = 2;
                break;
            case R.id.share_sinaweibo:
                channel = 3;
                break;
        }
        // An unknown id leaves channel at -1 and a null shareData skips sharing, but the callback
        // below still runs, for example with channel -1.
        if (data != null && channel != -1) {
            data.setChannel(channel);
            view.shareManager.share(data);
        }
        if (view.callback != null) {
            view.callback.onShareResult(view.shareManager, channel);
        }
    }
}
