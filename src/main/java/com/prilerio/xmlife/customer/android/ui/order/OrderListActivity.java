/*
 * Hosts the order list in the home screen frame. onCreate sets the deal list layout and passes the
 * saved state, fragment container id, fragment id and two action bars to the base class's setup.
 * isLoginRequired answers false to the base class.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivityBase;
import com.prilerio.xmlife.customer.android.ui.home.view.ActionBar;

public class OrderListActivity extends HomeActivityBase {

    public OrderListActivity() {
        Class<Hack> c = Hack.class;
    }

    /**
     * Create deal list intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, OrderListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setup, because the findViewById calls that supply its
        // action bars need these views in place.
        setContentView(R.layout.deal_list);
        setup(savedInstanceState,
                R.id.fragment_container,
                R.id.fragment_id,
                (ActionBar) findViewById(R.id.title_bar),
                (ActionBar) findViewById(R.id.fake_action_bar));
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }
}
