/*
 * Shows or hides the profile fragment's custom container according to the Boolean result of the
 * request this handler receives.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class CustomVisibilityHandler extends ErrorAwarePresenter {

    final ProfileFragmentNew fragment;

    CustomVisibilityHandler(ProfileFragmentNew fragment, Context context) {
        super(context);
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    public void updateCustomVisibility(Boolean customerVisibility) {
        // GONE is used instead of INVISIBLE, so a hidden container takes no layout space. The
        // Boolean must be non-null so it can be unboxed.
        fragment.mCustomContainer.setVisibility(customerVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccess(Object result) {
        updateCustomVisibility((Boolean) result);
    }
}
