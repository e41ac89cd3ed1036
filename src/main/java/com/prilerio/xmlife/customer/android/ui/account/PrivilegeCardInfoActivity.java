/*
 * Hosts the privilege-card purchase screen: it places a PrivilegeCardInfoFragment in the shared
 * container and shows a titled bar with a back button. The fragment reads the card_info extra,
 * which is either a numeric card id or a serialized card, from this activity's intent.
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
 * 特权卡充值
 *
 */
public class PrivilegeCardInfoActivity extends TitleBarActivity {


    /**
     * 创建Intent
     *
     * @return the intent
     */
    public static Intent newIntent(Context context,String cardInfo) {
        Intent intent = new Intent(context, PrivilegeCardInfoActivity.class);
        intent.putExtra("card_info",cardInfo);
        return intent;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_common_container;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        // Same recovery rule as the confirm screen: with saved state and an existing tagged
        // fragment, the restored fragment is kept and no duplicate is added.
        if ((savedInstanceState != null&&fm.findFragmentByTag("PrivilegeCardInfoActivity")!=null)) {
            AppLogger.logInfo("PrivilegeCardInfoActivity", "onCreate  recover mode.");
        } else {
            PrivilegeCardInfoFragment fragment = new PrivilegeCardInfoFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment_container, fragment, "PrivilegeCardInfoActivity");
            // commitAllowingStateLoss lets the transaction run even after state has been saved, at
            // the cost of the transaction not being kept in that saved state.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public boolean setupTitleBar() {
        setTitleRes(R.string.account_card);
        setLeftButton(R.drawable.btn_title_bar_back_selector, new PrivilegeCardInfoBackListener(this));
        return true;
    }


}
