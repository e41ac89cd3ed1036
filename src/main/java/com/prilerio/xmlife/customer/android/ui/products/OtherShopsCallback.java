/*
 * Receives the per-shop product counts requested by loadOtherShops and hands them to
 * updateOtherShops; error handling is inherited from ErrorAwarePresenter.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

import java.util.Map;

class OtherShopsCallback extends ErrorAwarePresenter {

    final ProductSearchFragment fragment;

    OtherShopsCallback(final ProductSearchFragment fragment, final Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void onOtherShopsLoaded(final Map<String, Long> data) {
        fragment.updateOtherShops(data);
    }

    @Override
    public void onSuccess(final Object data) {
        // This cast checks only that the payload is a Map; key and value types are not checked
        // here.
        onOtherShopsLoaded((Map<String, Long>) data);
    }
}
