/*
 * Binds and releases the four views of a RechargeCardItem. bind looks up each id in the source,
 * failing with the quoted field name if a view is missing, and casts it to the field's type.
 * unbind nulls the same fields so the item no longer holds the views.
 */
package com.prilerio.xmlife.customer.android.ui.account.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class RechargeCardItem$$ViewBinder<T extends RechargeCardItem> implements ButterKnife.ViewBinder<T> {
    public RechargeCardItem$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRechargeCardBg = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.recharge_card_bg, "field \'mRechargeCardBg\'"), R.id.recharge_card_bg, "field \'mRechargeCardBg\'");
        target.mRechargeCardDesc = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.recharge_card_desc, "field \'mRechargeCardDesc\'"), R.id.recharge_card_desc, "field \'mRechargeCardDesc\'");
        target.mRechargeCardPresent = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.recharge_card_present, "field \'mRechargeCardPresent\'"), R.id.recharge_card_present, "field \'mRechargeCardPresent\'");
        // mLine is declared as a plain View, so no cast is needed.
        target.mLine = (View)finder.findRequiredView(source, R.id.recharge_line, "field \'mLine\'");
    }

    public void unbind(T target) {
        target.mRechargeCardBg = null;
        target.mRechargeCardDesc = null;
        target.mRechargeCardPresent = null;
        target.mLine = null;
    }
}
