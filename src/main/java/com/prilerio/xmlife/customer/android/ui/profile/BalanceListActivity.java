/*
 * Screen that hosts a fragment container with a title bar and a second action bar, and it opens
 * without requiring login.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivityBase;
import com.prilerio.xmlife.customer.android.ui.home.view.ActionBar;

public class BalanceListActivity extends HomeActivityBase {

    public BalanceListActivity() {
        Class<Hack> c = Hack.class;
    }

    public static Intent newIntent(Context context, String title) {
        Intent intent = new Intent(context, BalanceListActivity.class);
        // The caller's title travels under the key "extra_title", so any code that reads it must
        // use the same key.
        intent.putExtra("extra_title", title);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.balance_list);
        // setContentView must come first so both action bars can be found. setup receives the
        // saved state, the container and fragment ids, and the two bars.
        setup(savedInstanceState, R.id.fragment_container, R.id.fragment_id,
                (ActionBar) findViewById(R.id.title_bar), (ActionBar) findViewById(R.id.fake_action_bar));
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }


}
