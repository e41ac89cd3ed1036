/*
 * Passes a successfully loaded DmDetail to the fragment's bindDetail. It overrides only onSuccess;
 * every other callback comes from the ErrorAwarePresenter base, built with the given context.
 */
package com.prilerio.xmlife.customer.android.ui.dm;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.dm.DmDetail;

/**
 * Shows the loaded DM page.
 */
class DmPageCallback extends ErrorAwarePresenter<DmDetail> {
    final DmFragment fragment;

    DmPageCallback(DmFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DmDetail detail) {
        fragment.bindDetail(detail);
    }
}
