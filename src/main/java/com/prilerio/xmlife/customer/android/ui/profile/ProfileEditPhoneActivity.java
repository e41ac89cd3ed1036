/*
 * Handles changing the account phone number, using the code-verification flow inherited from
 * BaseAuthWithCodeActivity. This class supplies the auth type, the layout and the title bar. Its
 * doSubmit shows a loading indicator, then sends the phone number and code through
 * AccountService.changePhone.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.content.Intent;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.api.AccountService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.login.BaseAuthWithCodeActivity;

/**
 * 修改手机
 *
 */
public class ProfileEditPhoneActivity extends BaseAuthWithCodeActivity {

    public ProfileEditPhoneActivity() {
        // Nuwa hot-fix class reference
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * No extras are added, so the screen always opens empty.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileEditPhoneActivity.class);
    }

    @Override
    protected int getAuthType() {
        // This fixed value is what the base class receives as the auth type for this screen.
        return 6;
    }

    /**
     * Shows a loading indicator, then sends the new phone and code through changePhone.
     * EditPhoneSaveCallback receives the phone number after the response.
     */
    @Override
    protected void doSubmit(String phone, String authCode) {
        // 显示正在加载中的提示
        showLoadingResIdWithFlag(R.string.dialog_loading, true);

        // 更新手机信息
        subscribe(new AccountService().changePhone(phone, authCode)
                .doOnNext(new EditPhoneSaveCallback(this, phone)), new EditPhoneResponseHandler(this, this));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.profile_edit_phone;
    }

    @Override
    public boolean setupTitleBar() {
        setTitleRes(R.string.profile_edit_phone_title);
        // The back button listener is built with this activity.
        setLeftButton(R.drawable.btn_title_bar_back_selector, new EditPhoneBackListener(this));
        return true;
    }

}
