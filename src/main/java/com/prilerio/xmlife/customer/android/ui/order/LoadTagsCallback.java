/*
 * Presenter callback that receives loaded rating descriptions and gives them to the appraisal
 * activity, which then refreshes its rating text.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

import java.util.List;

class LoadTagsCallback extends ErrorAwarePresenter {
    final OrderAppraiseActivity activity;

    LoadTagsCallback(OrderAppraiseActivity activity, Context context) {
        super(context);
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    public void setItems(List<String> result) {
        // The list is stored first so that updateRatingDescription reads the new values.
        activity.ratingDescriptions = result;
        activity.updateRatingDescription();
    }

    @Override
    public void onSuccess(Object result) {
        // The payload must be a List of String; a payload that is not a List throws
        // ClassCastException here.
        setItems((List<String>) result);
    }
}
