/*
 * Screen for managing addresses, whose content comes from the profile_address_manager layout and
 * which sets up no title bar. Its two intent factories differ only in the select variant, which
 * sets "function_type" to 2.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;
import android.content.Intent;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;

/**
 * 地址管理Activity
 */
public class AddressManagerActivity extends TitleBarActivity {

    /**
     * 跳转地址管理
     */
    public static Intent createIntent(final Context context) {
        return new Intent(context, AddressManagerActivity.class);
    }

    /**
     * 跳转选择地址
     */
    public static Intent createSelectIntent(final Context context) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        // Same key string as AddressAddActivity's function-type extra; plain management intents
        // leave it unset.
        intent.putExtra("function_type", 2);
        return intent;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.profile_address_manager;
    }

    @Override
    public boolean setupTitleBar() {
        // Returns false, unlike AddressAddActivity, which adds back and confirm buttons and
        // returns true.
        return false;
    }
}
