/*
 * Builds the settings page inside a fragment. onContentViewCreated binds the views, builds
 * helpUrl, shares one click listener among the about, help, rate, upgrade and referrer rows, shows
 * the new-version badge only when no upgrade check is recorded, and fills in the version text.
 * onClearCacheClicked opens a confirm dialog with a SettingsConfirmCallback. showContentView shows
 * a cancelable loading view, clears Glide's memory cache and starts ClearCacheRunnable on a new
 * thread. handleMessage dismisses the loading view on any message.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import com.prilerio.xmlife.customer.android.utils.UpgradeChecker;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.config.AppConfig;
import com.prilerio.common.DeviceInfo;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.config.FeatureFlags;
import com.prilerio.xmlife.customer.android.ui.basic.BaseTitleFragment;

/**
 * 设置页面
 */
public class SettingFragment extends BaseTitleFragment {

    /**
     * One instance, built with this fragment, serves all five clickable rows.
     */
    private View.OnClickListener clickListener = new SettingsItemClickListener(this);

    @Bind(R.id.settings_about_layout) RelativeLayout mAboutLayout;
    @Bind(R.id.settings_help_layout) RelativeLayout mHelpLayout;
    @Bind(R.id.settings_rate_layout) RelativeLayout mRateLayout;
    @Bind(R.id.settings_check_upgrade_layout) RelativeLayout mUpgradeLayout;
    @Bind(R.id.app_version) TextView mAppVersionTV;
    @Bind(R.id.new_version_badge) View mNewVersionBadge;
    @Bind(R.id.settings_help_line) View mHelpLine;

    String helpUrl;
    @Override
    protected void onContentViewCreated(View view) {
        // The fragment's content view is passed explicitly because a fragment is not itself a view
        // source. The binding must happen before any bound field is used below.
        ButterKnife.bind(this, view);

        buildHelpUrl();
        mAboutLayout.setOnClickListener(clickListener);
        mHelpLayout.setOnClickListener(clickListener);
        mRateLayout.setOnClickListener(clickListener);
        mUpgradeLayout.setOnClickListener(clickListener);

        boolean checkedUpgrade = UpgradeChecker.getInstance(getActivity()).hasCheckedUpgrade();
        // When hasCheckedUpgrade is false, the badge is visible.
        mNewVersionBadge.setVisibility(checkedUpgrade ? View.GONE : View.VISIBLE);

        mAppVersionTV.setText(getString(R.string.app_version, getComponent().version()));
        view.findViewById(R.id.setting_referrer).setOnClickListener(clickListener);

        // Debug builds show the token and the device id, joined by "-----", in the debug_uid view.
        if (FeatureFlags.DEBUG_MODE) {
            TextView uidTV = (TextView) view.findViewById(R.id.debug_uid);
            String uid = getComponent().token() + "-----" + DeviceInfo.getDeviceId();
            uidTV.setText(uid);
        }
        // The help row and its divider are hidden after the listener is attached, so the row stays
        // wired but is not shown.
        mHelpLayout.setVisibility(View.GONE);
        mHelpLine.setVisibility(View.GONE);
    }

	final void showContentView() {
        showCancelableLoading(R.string.setting_clear_cache_confirm_dialog_loading);
        // Glide requires clearMemory to run on the main thread, so it runs here, while
        // ClearCacheRunnable runs on a separate thread.
        com.bumptech.glide.Glide.get((Context) getActivity()).clearMemory();
        new Thread(new ClearCacheRunnable(this)).start();
	}

    private void buildHelpUrl() {
        StringBuilder sb = new StringBuilder();
        // The _t parameter holds the current time in milliseconds, so each URL built is different.
        sb.append(AppConfig.getValue("Site")).append("info_help.html?_t=").append(System.currentTimeMillis());
        helpUrl = sb.toString();
    }

    @Override
    protected boolean handleMessage(Message msg) {
        // Every message dismisses the loading view, whatever its what value. false is returned
        // whatever the base class answered.
        super.handleMessage(msg);
        dismissLoadingHelper();
        return false;
    }

    @OnClick(R.id.setting_clear_cache) void onClearCacheClicked() {
        showSingleButtonDialog(getString(R.string.setting_clear_cache_confirm_dialog_info), new SettingsConfirmCallback(this));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.setting_main;
    }

    @Override
    public boolean initTitleBar() {
        return false;
    }

}
