/*
 * Hosts a ShareAppFragment as its entire content and keeps the newest launch intent.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.prilerio.xmlife.customer.android.ui.basic.BasicActivity;

public class ShareActivity extends BasicActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        android.support.v4.app.FragmentManager transaction = getSupportFragmentManager();

        shareFragment = new ShareAppFragment();

        FragmentTransaction ts = transaction.beginTransaction();
        // Replacing the android.R.id.content container puts the fragment in place of any existing
        // content; a new fragment is created on each onCreate, including recreation.
        ts.replace(android.R.id.content, shareFragment, "ShareActivity");
        ts.commit();

    }

    private ShareAppFragment shareFragment;

    @Override
    protected void onDestroy() {
        shareFragment = null;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent instead of the one that first
        // launched the activity.
        setIntent(intent);

    }

    @Override
    protected boolean isLoginRequired() {
        // This activity stays open for a logged-out user.
        return false;
    }


}
