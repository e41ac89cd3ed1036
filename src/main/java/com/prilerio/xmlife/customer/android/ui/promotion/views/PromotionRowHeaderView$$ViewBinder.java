/*
 * ButterKnife binder for PromotionRowHeaderView. bind finds the three required child views by id
 * and casts them into the target's fields; unbind clears those fields. findRequiredView fails when
 * an id is missing from the inflated layout. castView fails when a view has the wrong type. In
 * both cases the quoted field name shows which one failed.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.countdown.CountDownView;

public class PromotionRowHeaderView$$ViewBinder<T extends PromotionRowHeaderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.liftName, "field 'liftName'");
        target.liftName = (TextView) finder.castView(view, R.id.liftName, "field 'liftName'");
        view = (View) finder.findRequiredView(source, R.id.ruleName, "field 'ruleName'");
        target.ruleName = (TextView) finder.castView(view, R.id.ruleName, "field 'ruleName'");
        view = (View) finder.findRequiredView(source, R.id.countdown_view, "field 'countDownView'");
        target.countDownView = (CountDownView) finder.castView(view, R.id.countdown_view, "field 'countDownView'");
    }

    @Override
    public void unbind(T target) {
        target.liftName = null;
        target.ruleName = null;
        target.countDownView = null;
    }
}
