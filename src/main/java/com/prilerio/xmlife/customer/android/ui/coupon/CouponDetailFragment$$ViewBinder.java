/*
 * Binds CouponDetailFragment's title and description TextViews by id and sends clicks on the
 * confirm view to a CouponDetailClickListener. unbind clears the two view fields.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class CouponDetailFragment$$ViewBinder<T extends CouponDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the given field description when the id is absent from the
        // layout, so the layout must contain title, detail_desc and confirm.
        target.mTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'"));
        target.mDesc = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.detail_desc, "field 'mDesc'"), R.id.detail_desc, "field 'mDesc'"));
        ((View)finder.findRequiredView(source, R.id.confirm, "method 'onClick'")).setOnClickListener(new CouponDetailClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mDesc = null;
    }
}
