package com.prilerio.xmlife.customer.android.ui.login;

import android.os.Message;

import com.prilerio.xmlife.customer.android.R;

/**
 * Base of the sign-up screen: the phone and SMS-code form of BaseAuthWithCodeActivity. Its
 * checked submit goes to submitRegister, and every message the screen's handler gets (the
 * register answers included) goes on to handleStateMessage.
 */
public abstract class LoginBaseActivity extends BaseAuthWithCodeActivity {

    protected abstract void submitRegister();

    /** The code type the acquire-code request sends. */
    protected abstract int getPageType();

    /** Subclasses act on the state messages they know; the base has none of its own. */
    protected void handleStateMessage(Message message) {
    }

    @Override
    protected void doSubmit(String phoneNum, String code) {
        submitRegister();
    }

    @Override
    protected int getAuthType() {
        return getPageType();
    }

    @Override
    protected boolean handleMessage(Message msg) {
        boolean handled = super.handleMessage(msg);
        handleStateMessage(msg);
        return handled;
    }

    protected String getPhoneNumber() {
        return getPhoneNum();
    }

    protected void showShortToast(int resId) {
        showToastResId(resId);
    }

    protected void setTitleBarTextColor(int color) {
        setTextColor(color);
    }

    protected void slideOutToBottom() {
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }
}
