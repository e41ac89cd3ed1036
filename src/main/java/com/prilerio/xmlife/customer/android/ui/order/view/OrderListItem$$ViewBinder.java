/*
 * Connects an OrderListItem to the views in its layout and routes their clicks back to it. bind
 * looks up each view by id in source through the Finder, casts it to the type of its field and
 * stores it. For clickable views it also installs a debounced listener that calls the item's
 * handler. unbind nulls the same fields again. bind must run before the item reads any of these
 * fields.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

/**
 * The bound T lets bind write the item's package-private fields and call its click handlers
 * directly.
 */
public class OrderListItem$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.order.view.OrderListItem> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source. A
    // layout missing any of these ids therefore stops binding at the first missing one instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipe, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.state, "field 'mState'");
    target.mState = finder.castView(view, R.id.state, "field 'mState'");
    view = finder.findRequiredView(source, R.id.section, "field 'mHeadView'");
    // mHeadView is declared as a plain View, so the found view is stored without castView.
    // mMakeMoney and mFootView below follow the same rule.
    target.mHeadView = view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.shoper_name, "field 'mShopperName'");
    target.mShopperName = finder.castView(view, R.id.shoper_name, "field 'mShopperName'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.rate, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.rate, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.deliver_time, "field 'mDeliverTime'");
    target.mDeliverTime = finder.castView(view, R.id.deliver_time, "field 'mDeliverTime'");
    // The appraise view is both a field and a click target, so one lookup serves both and the
    // description names both.
    view = finder.findRequiredView(source, R.id.appraise, "field 'mAppraise' and method 'onAppraiseClick'");
    target.mAppraise = finder.castView(view, R.id.appraise, "field 'mAppraise'");
    // DebouncingOnClickListener routes clicks through doClick and drops repeated clicks that
    // arrive too close together, so a double tap does not fire the handler twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // The clicked view is passed on because onAppraiseClick reads its tag to decide which
        // action to send.
        target.onAppraiseClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon' and method 'onIconClicked'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onIconClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.guide, "field 'mGuide'");
    target.mGuide = finder.castView(view, R.id.guide, "field 'mGuide'");
    // Both make_money and hover below call onPayTipClicked, so either view triggers the same
    // payment action.
    view = finder.findRequiredView(source, R.id.make_money, "field 'mMakeMoney' and method 'onPayTipClicked'");
    target.mMakeMoney = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onPayTipClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fill_label, "field 'mMakeMoneyLabel'");
    target.mMakeMoneyLabel = finder.castView(view, R.id.fill_label, "field 'mMakeMoneyLabel'");
    view = finder.findRequiredView(source, R.id.fill, "field 'mMakeMoneyBtn' and method 'onFillClicked'");
    target.mMakeMoneyBtn = finder.castView(view, R.id.fill, "field 'mMakeMoneyBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onFillClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.foot, "field 'mFootView'");
    target.mFootView = view;
    // hover and delete have no fields. They are looked up only to attach listeners, but they must
    // still be present in the layout.
    view = finder.findRequiredView(source, R.id.hover, "method 'onPayTipClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onPayTipClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "method 'onDeleteClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onDeleteClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. Any onBind or click handling after unbind would hit null
    // fields.
    target.mSwipeLayout = null;
    // The fields cleared here match the fields assigned in bind one for one. The hover and delete
    // views have no field and need no entry.
    target.mState = null;
    target.mHeadView = null;
    target.mTime = null;
    target.mShopperName = null;
    target.mImageView = null;
    target.mRatingBar = null;
    target.mName = null;
    target.mContent = null;
    target.mDeliverTime = null;
    target.mAppraise = null;
    target.mIcon = null;
    target.mGuide = null;
    target.mMakeMoney = null;
    target.mMakeMoneyLabel = null;
    target.mMakeMoneyBtn = null;
    target.mFootView = null;
  }
}
