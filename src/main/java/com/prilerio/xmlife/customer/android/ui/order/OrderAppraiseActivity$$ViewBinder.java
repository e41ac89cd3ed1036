/*
 * Looks up each view of the appraisal screen by its resource id in the given source and stores it,
 * cast to the field's declared type, in the matching field of the activity. Seven of those views
 * also get a click listener that forwards to the activity's single onClick. Because each lookup is
 * required, bind must run once the layout is in place, and it fails on the first absent id. unbind
 * later clears every field that bind set. The string passed with each lookup names the field, and
 * for clickable views also the method, for the failure message.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.prilerio.xmlife.customer.android.R;

public class OrderAppraiseActivity$$ViewBinder<T extends OrderAppraiseActivity> implements ViewBinder<T> {
  /**
   * The one local view variable is reused for every lookup, so each setOnClickListener call must
   * directly follow its own lookup and cast, or a listener would land on the wrong view.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopper_avatar, "field 'mShopperAvatarTV'");
    // castView checks the found view against the field's type, so a layout whose view at this id
    // has another class fails here during binding instead of later at first use.
    target.mShopperAvatarTV = finder.castView(view, R.id.shopper_avatar, "field 'mShopperAvatarTV'");
    view = finder.findRequiredView(source, R.id.shopper_name, "field 'mShopperNameTV'");
    target.mShopperNameTV = finder.castView(view, R.id.shopper_name, "field 'mShopperNameTV'");
    view = finder.findRequiredView(source, R.id.product_count, "field 'mProductCountTV'");
    target.mProductCountTV = finder.castView(view, R.id.product_count, "field 'mProductCountTV'");
    view = finder.findRequiredView(source, R.id.deliver_time, "field 'mDeliverTimeTV'");
    target.mDeliverTimeTV = finder.castView(view, R.id.deliver_time, "field 'mDeliverTimeTV'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'mShopNameTV'");
    target.mShopNameTV = finder.castView(view, R.id.shop_name, "field 'mShopNameTV'");
    view = finder.findRequiredView(source, R.id.product_total_price, "field 'mTotalPriceTV'");
    target.mTotalPriceTV = finder.castView(view, R.id.product_total_price, "field 'mTotalPriceTV'");
    view = finder.findRequiredView(source, R.id.order_appraise_ratingbar, "field 'mStarRatingBar'");
    target.mStarRatingBar = finder.castView(view, R.id.order_appraise_ratingbar, "field 'mStarRatingBar'");
    view = finder.findRequiredView(source, R.id.order_appraise_problems_layout, "field 'mProblemsLayout'");
    target.mProblemsLayout = finder.castView(view, R.id.order_appraise_problems_layout, "field 'mProblemsLayout'");
    view = finder.findRequiredView(source, R.id.order_appraise_wrong_issue, "field 'mWrongIssueView' and method 'onClick'");
    target.mWrongIssueView = finder.castView(view, R.id.order_appraise_wrong_issue, "field 'mWrongIssueView'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has
    // finished being dispatched, so a fast double tap does not toggle an issue twice or submit
    // twice. doClick passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.order_appraise_damaged_issue, "field 'mDamagedIssueView' and method 'onClick'");
    target.mDamagedIssueView = finder.castView(view, R.id.order_appraise_damaged_issue, "field 'mDamagedIssueView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.order_appraise_service_issue, "field 'mServiceIssueView' and method 'onClick'");
    target.mServiceIssueView = finder.castView(view, R.id.order_appraise_service_issue, "field 'mServiceIssueView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.order_appraise_delay_issue, "field 'mDelayIssueView' and method 'onClick'");
    target.mDelayIssueView = finder.castView(view, R.id.order_appraise_delay_issue, "field 'mDelayIssueView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.order_appraise_satisfied_layout, "field 'mSatisfiedLayout'");
    target.mSatisfiedLayout = finder.castView(view, R.id.order_appraise_satisfied_layout, "field 'mSatisfiedLayout'");
    view = finder.findRequiredView(source, R.id.order_appraise_anonymous_text, "field 'mAnonymousTV'");
    target.mAnonymousTV = finder.castView(view, R.id.order_appraise_anonymous_text, "field 'mAnonymousTV'");
    view = finder.findRequiredView(source, R.id.order_appraise_rating_desc, "field 'mRatingDescTV'");
    target.mRatingDescTV = finder.castView(view, R.id.order_appraise_rating_desc, "field 'mRatingDescTV'");
    // Both note views are clickable, and onClick opens the note editor for them instead of letting
    // them be typed into here.
    view = finder.findRequiredView(source, R.id.order_appraise_content, "field 'mNoteTV' and method 'onClick'");
    target.mNoteTV = finder.castView(view, R.id.order_appraise_content, "field 'mNoteTV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.order_appraise_satisfied_content, "field 'mSatisfiedNoteTV' and method 'onClick'");
    target.mSatisfiedNoteTV = finder.castView(view, R.id.order_appraise_satisfied_content, "field 'mSatisfiedNoteTV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    // The submit button is wired the same way; validation and posting of the appraisal happen in
    // the activity's onClick, not in this listener.
    view = finder.findRequiredView(source, R.id.order_appraise_btn, "field 'mAppraiseBtn' and method 'onClick'");
    target.mAppraiseBtn = finder.castView(view, R.id.order_appraise_btn, "field 'mAppraiseBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
  }

  /**
   * Sets each of the eighteen bound fields back to null. Listeners already attached to the views
   * are left in place, so this only drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.mShopperAvatarTV = null;
    target.mShopperNameTV = null;
    target.mProductCountTV = null;
    target.mDeliverTimeTV = null;
    target.mShopNameTV = null;
    target.mTotalPriceTV = null;
    target.mStarRatingBar = null;
    target.mProblemsLayout = null;
    target.mWrongIssueView = null;
    target.mDamagedIssueView = null;
    target.mServiceIssueView = null;
    target.mDelayIssueView = null;
    target.mSatisfiedLayout = null;
    target.mAnonymousTV = null;
    target.mRatingDescTV = null;
    target.mNoteTV = null;
    target.mSatisfiedNoteTV = null;
    target.mAppraiseBtn = null;
  }
}
