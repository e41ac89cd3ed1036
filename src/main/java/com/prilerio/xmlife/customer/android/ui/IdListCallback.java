/*
 * Handles an id-list result for MainActivity. A non-empty list is passed to loadCityName. A null
 * or empty list, or any error, ends in onHidden, with the error first handled by the base
 * presenter.
 */
package com.prilerio.xmlife.customer.android.ui;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

import java.util.List;

class IdListCallback extends ErrorAwarePresenter<List<Long>> {
    final MainActivity activity;

    IdListCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.onHidden();
    }

    @Override
    public void onSuccess(List<Long> ids) {
        // Null and size 0 take the same path, so loadCityName never gets an empty list.
        if (ids != null && ids.size() > 0) {
            activity.loadCityName(ids);
        } else {
            activity.onHidden();
        }
    }
}
