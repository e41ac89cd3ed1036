/*
 * Connects the three annotated view fields of an OrderCouponActivity to views found by id in a
 * source, and clears them again. bind looks up each view with findRequiredView, which carries the
 * field name for its error message, then casts it to the field's type. unbind sets the same three
 * fields back to null.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class OrderCouponActivity$$ViewBinder<T extends OrderCouponActivity> implements ViewBinder<T>
{

    public OrderCouponActivity$$ViewBinder()
    {
        Class<Hack> c = Hack.class;
    }

    @Override
    public void bind(final Finder finder, final T target, Object source)
    {
        target.mSelectedCouponTV = finder.castView(finder.findRequiredView(source, R.id.coupon_choose_desc,
                "field 'mSelectedCouponTV'"), R.id.coupon_choose_desc, "field 'mSelectedCouponTV'");
        target.mCouponPriceTV = finder.castView(finder.findRequiredView(source, R.id.coupon_reduce_price,
                "field 'mCouponPriceTV'"), R.id.coupon_reduce_price, "field 'mCouponPriceTV'");
        target.mEmptyView = finder.castView(finder.findRequiredView(source,
                R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
    }

    @Override
    public void unbind(final T target)
    {
        // Nulling the fields after unbind drops the activity's references to its views.
        target.mSelectedCouponTV = null;
        target.mCouponPriceTV = null;
        target.mEmptyView = null;
    }

}
