/*
 * Binds views for CouponListItem. bind looks up each view the item declares by resource id in the
 * given source, casts it to the field's type and stores it on the target. unbind sets the same
 * sixteen fields back to null. It is reached from ButterKnife.bind in the item's onFinishInflate,
 * so every field stays null until inflation finishes.
 */
package com.prilerio.xmlife.customer.android.ui.coupon.view;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

/**
 * The type bound lets subclasses of CouponListItem be targets. The target fields have no access
 * modifier, so this class must stay in the same package as the item.
 */
public class CouponListItem$$ViewBinder<T extends CouponListItem> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is missing from the
        // source, so every id here must exist in the layout. castView then casts the found view to
        // the declared type of the field.
        target.mLeftCheckedTextView = finder.castView(finder.findRequiredView(source, R.id.rechage_card_left, "field 'mLeftCheckedTextView'"), R.id.rechage_card_left,"field 'mLeftCheckedTextView'");
        target.mRightCheckedTextView = finder.castView(finder.findRequiredView(source, R.id.rechage_card_right, "field 'mRightCheckedTextView'"), R.id.rechage_card_right,"field 'mRightCheckedTextView'");
        target.mUselessView = finder.castView(finder.findRequiredView(source, R.id.right_expire, "field 'mUselessView'"), R.id.right_expire,"field 'mUselessView'");
        target.mTopPrefix = finder.castView(finder.findRequiredView(source, R.id.top_prefix, "field 'mTopPrefix'"), R.id.top_prefix,"field 'mTopPrefix'");
        target.mTopValue = finder.castView(finder.findRequiredView(source, R.id.top_value, "field 'mTopValue'"), R.id.top_value,"field 'mTopValue'");
        target.mTopSuffix = finder.castView(finder.findRequiredView(source, R.id.top_suffix, "field 'mTopSuffix'"), R.id.top_suffix,"field 'mTopSuffix'");
        // The two container fields are typed as plain View, so these lines skip the cast step.
        target.mTopContainer = finder.findRequiredView(source, R.id.top, "field 'mTopContainer'");
        target.mPriceDiscountDescTV = finder.castView(finder.findRequiredView(source, R.id.left_descript, "field 'mPriceDiscountDescTV'"), R.id.left_descript,"field 'mPriceDiscountDescTV'");
        target.mMidPrefix = finder.castView(finder.findRequiredView(source, R.id.mid_prefix, "field 'mMidPrefix'"), R.id.mid_prefix,"field 'mMidPrefix'");
        target.mMidValue = finder.castView(finder.findRequiredView(source, R.id.mid_value, "field 'mMidValue'"), R.id.mid_value,"field 'mMidValue'");
        target.mMidSuffix = finder.castView(finder.findRequiredView(source, R.id.mid_suffix, "field 'mMidSuffix'"), R.id.mid_suffix,"field 'mMidSuffix'");
        target.mMidContainer = finder.findRequiredView(source, R.id.mid, "field 'mMidContainer'");
        target.mLogo = finder.castView(finder.findRequiredView(source, R.id.logo, "field 'mLogo'"), R.id.logo,"field 'mLogo'");
        target.mCouponDescTV = finder.castView(finder.findRequiredView(source, R.id.right_title, "field 'mCouponDescTV'"), R.id.right_title,"field 'mCouponDescTV'");
        target.mCouponValidTime = finder.castView(finder.findRequiredView(source, R.id.coupon_valid_time, "field 'mCouponValidTime'"), R.id.coupon_valid_time,"field 'mCouponValidTime'");
        target.mCouponScope = finder.castView(finder.findRequiredView(source, R.id.coupon_scope, "field 'mCouponScope'"), R.id.coupon_scope,"field 'mCouponScope'");
    }

    @Override
    public void unbind(T target) {
        // Clears every reference that bind set, so the target holds no views after unbind and a
        // later bind starts from nulls.
        target.mLeftCheckedTextView = null;
        target.mRightCheckedTextView = null;
        target.mUselessView = null;
        target.mTopPrefix = null;
        target.mTopValue = null;
        target.mTopSuffix = null;
        target.mTopContainer = null;
        target.mPriceDiscountDescTV = null;
        target.mMidPrefix = null;
        target.mMidValue = null;
        target.mMidSuffix = null;
        target.mMidContainer = null;
        target.mLogo = null;
        target.mCouponDescTV = null;
        target.mCouponValidTime = null;
        target.mCouponScope = null;
    }

}
