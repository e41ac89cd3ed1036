/*
 * Lets a logged-in user enter a referrer and send it. A ReferrerActionClickListener holding this
 * activity is attached to the right title-bar button. initTitleBar reads the input and shows a
 * hint toast when it is empty; otherwise it subscribes to UserProfileService.setReferrer with a
 * ReferrerSendCallback.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;

public class ReferrerActivity extends TitleBarActivity{

    @Bind(R.id.input_view) TextView mInputView;

    @Override
    protected boolean isLoginRequired() {
        // Returning true marks this screen as requiring login, unlike the other settings screens
        // in this package.
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.setting_referrer;
    }

    @Override
    public boolean setupTitleBar() {
        setTitleRes(R.string.setting_referrer);
        setLeftButton(R.drawable.btn_title_bar_back_selector, new ReferrerBackClickListener(this));
        setRightFirstButton(R.drawable.btn_title_bar_ok_white_selector, new ReferrerActionClickListener(this));
        return true;
    }

    /**
     * Sends the typed referrer to setReferrer. TextUtils.isEmpty rejects only an empty string, so
     * whitespace is sent as is.
     */
    final void initTitleBar() {
        // getEditableText returns null for a TextView whose text is not editable, so the bound
        // view must hold editable text.
        String referrer = mInputView.getEditableText().toString();

        if (TextUtils.isEmpty(referrer)) {
            showToastResId(R.string.referrer_edit_hint);
        } else {
            subscribe(new UserProfileService().setReferrer(referrer), new ReferrerSendCallback(this, this));
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ReferrerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only binds the views. The input is read later, in initTitleBar.
        ButterKnife.bind(this);
    }

}
