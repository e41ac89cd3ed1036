/*
 * Screen with three share buttons that share the app itself. The share manager comes from the
 * component in onActivityCreated; each click maps its button to a channel number and calls
 * shareApp, which prefers the manager's content, falls back to local strings, then sets the
 * download URL and channel before sharing.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.BaseTitleFragment;

public class ShareAppFragment extends BaseTitleFragment implements View.OnClickListener {

    private ShareManager shareManager;

    /**
     * Builds identical content for every channel from the app title, description and icon
     * resources.
     */
    private static ShareData buildAppShareData(Context context, int channel) {
        return new com.prilerio.xmlife.customer.android.ui.share.ShareDataBuilder()
                .withTitle(context.getString(R.string.share_app_title))
                .withDescription(context.getString(R.string.share_app_desc))
                .withIconResId(R.drawable.share_app_icon)
                .build();
    }

    private static void shareApp(Context context, ShareManager shareManager, int channel) {
        ShareData data = shareManager.createShareContent(1, channel);
        // When createShareContent returns null, locally built content is used instead, so data is
        // non-null below.
        if (data == null) {
            data = buildAppShareData(context, channel);
        }
        // URL and channel are set after either path, so they override whatever the manager's
        // content carried.
        data.setUrl(context.getString(R.string.app_download_url));
        data.setChannel(channel);
        shareManager.share(data);
    }


    @Override
    protected void onContentViewCreated(View v) {
        v.findViewById(R.id.profile_share_wechat).setOnClickListener(this);
        v.findViewById(R.id.profile_share_moment).setOnClickListener(this);
        v.findViewById(R.id.profile_share_sinaweibo).setOnClickListener(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.profile_share_main;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // shareManager is only assigned here, after the content view and its listeners exist.
        shareManager = getComponent().getShareManager();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Each button maps to the same channel numbers the chooser uses: wechat 1, moment 2,
            // sinaweibo 3.
            case R.id.profile_share_wechat:
                shareApp(getActivity(), shareManager, 1);
                break;
            case R.id.profile_share_moment:
                shareApp(getActivity(), shareManager, 2);
                break;
            case R.id.profile_share_sinaweibo:
                shareApp(getActivity(), shareManager, 3);
                break;
        }

    }

    @Override
    public boolean initTitleBar() {
        setTitleRes(R.string.share_title);
        setBackgroundRes(R.drawable.bg_common_green_selector);
        setTextColor(getResources().getColor(R.color.font_color_white));
        setLeftButton(R.drawable.btn_title_bar_back_selector, new BackPressListener(this));
        return true;
    }
}
