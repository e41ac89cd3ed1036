/*
 * Hosts the privilege-card confirm screen by placing a PrivilegeCardConfirmFragment in the shared
 * fragment container, with no title bar. The fragment reads the card info and barcode strings that
 * newIntent put into this activity's intent.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;

/**
 * 特权卡信息确认
 *
 */
public class PrivilegeCardConfirmActivity extends TitleBarActivity {


    /**
     * 创建Intent
     *
     * @return the intent
     */
    public static Intent newIntent(Context context, String cardInfo,String codebar) {
        Intent intent = new Intent(context, PrivilegeCardConfirmActivity.class);
        intent.putExtra("card_info",cardInfo);
        intent.putExtra("codebar",codebar);
        return intent;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_common_container;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        // On recreation the framework restores the tagged fragment by itself, so adding another
        // here would stack a duplicate. A fresh fragment is added only when there is no saved
        // state or no fragment with this tag.
        if ((savedInstanceState != null&&fm.findFragmentByTag("PrivilegeCardConfirmActivity")!=null)) {
            AppLogger.logInfo("PrivilegeCardConfirmActivity", "onCreate  recover mode.");
        } else {
            PrivilegeCardConfirmFragment fragment = new PrivilegeCardConfirmFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment_container, fragment, "PrivilegeCardConfirmActivity");
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public boolean setupTitleBar() {
        return false;
    }

}
