/*
 * Layout holding the three share buttons; manager, data and callback are set from outside and read
 * by one shared ShareChooserClickListener when a button is tapped.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prilerio.xmlife.customer.android.R;

public class ShareChooserView extends LinearLayout {

    /**
     * share manager.
     */
    ShareManager shareManager;

    /**
     * share data.
     */
    ShareData shareData;

    ShareResultCallback callback;

    /**
     * Field initializers run before the constructor body, so the listener exists by the time
     * onFinishInflate registers it.
     */
    private OnClickListener clickListener = new ShareChooserClickListener(this);

    public ShareChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The inflated children must include all three ids; the listener reads the fields at click
        // time, so the latest setter values are used.
        findViewById(R.id.share_wechat).setOnClickListener(clickListener);
        findViewById(R.id.share_moment).setOnClickListener(clickListener);
        findViewById(R.id.share_sinaweibo).setOnClickListener(clickListener);
    }

    public void setCallback(ShareResultCallback callback) {
        this.callback = callback;
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    public void setShareManager(ShareManager shareManager) {
        this.shareManager = shareManager;
    }

}
