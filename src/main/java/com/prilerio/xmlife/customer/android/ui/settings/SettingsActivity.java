/*
 * Hosts the settings layout with a back button, and with a debug button on the right only when
 * FeatureFlags.DEBUG_MODE is set. When the activity is destroyed, it asks UpgradeChecker to
 * schedule, after the base class has done its own teardown.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import com.prilerio.xmlife.customer.android.utils.UpgradeChecker;
import android.content.Context;
import android.content.Intent;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.config.FeatureFlags;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;

public class SettingsActivity extends TitleBarActivity {

    @Override
    public void onDestroy() {
        super.onDestroy();
        UpgradeChecker.getInstance(this).schedule();
    }


    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.profile_settings;
    }

    @Override
    public boolean setupTitleBar() {
        setTitleRes(R.string.setting_title);
        setLeftButton(R.drawable.btn_title_bar_back_selector, new SettingsBackClickListener(this));
        // Outside debug mode, no right button is set on this title bar.
        if(FeatureFlags.DEBUG_MODE) {
            setRightFirstButton(R.drawable.btn_titlebar_setting_selector, new SettingsDebugClickListener(this));
        }
        return true;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }
}
