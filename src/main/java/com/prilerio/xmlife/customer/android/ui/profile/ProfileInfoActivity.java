/*
 * Shows the user profile screen under a title bar that has a back button, and lets a selected
 * fragment take over back presses. Fragments report themselves through onItemSelected.
 * onBackPressed takes the normal path only when no fragment is selected or the selected one does
 * not consume the press.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.content.Intent;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.fragment.BaseFragment;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;

public class ProfileInfoActivity extends TitleBarActivity implements ItemSelectListener {

    public ProfileInfoActivity() {
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> c = Hack.class;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileInfoActivity.class);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.profile_info;
    }

    /**
     * Null until onItemSelected runs; each selection replaces it.
     */
    private BaseFragment presenter;

    @Override
    public boolean setupTitleBar() {
        setTitleText(R.string.profile_user_title);
        setLeftButton(R.drawable.btn_title_bar_back_selector, new ProfileInfoBackListener(this));
        return true;
    }

    @Override
    public void onItemSelected(BaseFragment item) {
        presenter = item;
    }

    @Override
    public void onBackPressed() {
        // A null presenter short-circuits the check, so back works before any selection.
        if (presenter == null || !presenter.consumesBackPress()) {
            super.onBackPressed();
        }
    }
}
