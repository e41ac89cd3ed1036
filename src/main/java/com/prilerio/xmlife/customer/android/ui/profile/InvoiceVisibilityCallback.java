/*
 * Shows or hides the fragment's invoice view from the loaded flag; GONE removes the view from
 * layout instead of leaving blank space.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.view.View;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class InvoiceVisibilityCallback extends ErrorAwarePresenter<Boolean> {

    final ProfileInfoFragment fragment;

    InvoiceVisibilityCallback(ProfileInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Boolean visible) {
        fragment.mInvoiceView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
