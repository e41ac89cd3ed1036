/*
 * Stores the privilege check result under the is_privilege preference key, then refreshes the
 * fragment's privilege logo.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class PrivilegeHandler extends ErrorAwarePresenter {

    final ProfileFragmentNew fragment;

    PrivilegeHandler(ProfileFragmentNew fragment, Context context) {
        super(context);
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    public void onPrivilegeChecked(Boolean hasAuth) {
        // apply updates the in-memory preferences at once and writes to disk in the background. A
        // null Boolean would fail to unbox here.
        fragment.preferences.edit().putBoolean("is_privilege", hasAuth).apply();
        fragment.refreshPrivilegeLogo();
    }

    @Override
    public void onSuccess(Object result) {
        onPrivilegeChecked((Boolean) result);
    }
}
