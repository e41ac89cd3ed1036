/*
 * Shows the About screen. After the base class sets up the layout and the title bar, onCreate
 * binds the views, builds introUrl and attaches one shared click listener to the introduction row,
 * the agreement row and the icon. initTitleBar switches the app name label between the plain name
 * and the name followed by a six-character device suffix, and isCustomerName records which of the
 * two is showing.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.config.AppConfig;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.utils.StringUtils;

public class AboutActivity extends TitleBarActivity {

    /**
     * A single listener instance serves all three clickable views set in initViews, and it is
     * given this activity when it is built.
     */
    private View.OnClickListener clickListener = new AboutClickListener(this);

    @Bind(R.id.about_introduction_layout) RelativeLayout mIntroductionLayout;
    @Bind(R.id.about_agreement_layout) RelativeLayout mAgreementLayout;
    @Bind(R.id.icon) View mIconView;
    @Bind(R.id.app_intro) TextView mAppIntro;

    /**
     * True while the label shows the suffixed name. It starts false, so the first initTitleBar
     * call adds the suffix and the next one removes it.
     */
    private boolean isCustomerName;

    /**
     * Filled from getComponent().getDeviceId() the first time it is found blank, then reused on
     * later calls.
     */
    private String companyId;

    String introUrl;

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.about_main;
    }

    @Override
    public boolean setupTitleBar() {
        setTitleRes(R.string.about_title);
        setBackgroundRes(R.drawable.bg_common_green_selector);
        setTextColor(getResources().getColor(R.color.font_color_white));
        setLeftButton(R.drawable.btn_title_bar_back_selector, new AboutBackClickListener(this));

        return true;
    }

    final void initTitleBar() {
        if (isCustomerName) {
            isCustomerName = false;
            mAppIntro.setText(getResources().getString(R.string.app_name));
        } else {
            isCustomerName = true;
            // The suffix is the last six characters. For example, "ABCDEFGH12" gives "EFGH12", so
            // the label reads app name + "-EFGH12". An id shorter than six characters makes
            // substring throw.
            if (StringUtils.isBlank(companyId)) {
                companyId = getComponent().getDeviceId();
            }
            mAppIntro.setText(getResources().getString(R.string.app_name) + "-" + companyId.substring(companyId.length() - 6, companyId.length()));
        }
    }

    private void initViews() {
        // introUrl is built once per onCreate, before the click listeners that can read it are
        // attached.
        buildIntroUrl();
        mIntroductionLayout.setOnClickListener(clickListener);
        mAgreementLayout.setOnClickListener(clickListener);
        mIconView.setOnClickListener(clickListener);
    }

    private void buildIntroUrl() {
        StringBuilder sb = new StringBuilder();
        // The _t query parameter holds the current time in milliseconds, so every call builds a
        // different URL.
        sb.append(AppConfig.getValue("Site")).append("info_introduction.html?_t=").append(System.currentTimeMillis());
        introUrl = sb.toString();
    }
    public static Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initViews, which dereferences the bound fields.
        ButterKnife.bind(this);

        initViews();
    }
}
