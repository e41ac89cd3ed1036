/*
 * Binds the views of a NearbyCustomerBuyItem to its fields by resource id, and clears them again.
 * ButterKnife runs bind when NearbyCustomerBuyItem.onFinishInflate calls ButterKnife.bind(this),
 * so all thirteen fields are set before onBind reads them. Each lookup uses findRequiredView, and
 * the quoted field description is what ButterKnife puts in its error when a view is missing.
 * unbind nulls the same fields.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class NearbyCustomerBuyItem$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.products.view.NearbyCustomerBuyItem> implements ViewBinder<T> {
  public NearbyCustomerBuyItem$$ViewBinder() {
    Class<Hack> hack = Hack.class;
  }

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Fields declared as plain View skip castView because no narrower type is needed. That holds
    // for mHeaderView, mHeaderSection, mStarContainer, mStarAppraiseContainer and mFooterView.
    target.mHeaderView = (View) finder.findRequiredView(source, R.id.header, "field 'mHeaderView'");
    target.mHeaderSection = (View) finder.findRequiredView(source, R.id.header_section, "field 'mHeaderSection'");
    // castView checks that the found view has the field's type and reports the id and field name
    // on a mismatch, so a layout change that swaps the widget type fails at bind time.
    target.mName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
    target.mTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.timestr, "field 'mTime'"), R.id.timestr, "field 'mTime'");
    target.mContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'mContent'"), R.id.content, "field 'mContent'");
    target.mPhotoContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.photo_container, "field 'mPhotoContainer'"), R.id.photo_container, "field 'mPhotoContainer'");
    target.mAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'mAddress'"), R.id.address, "field 'mAddress'");
    target.mStarContainer = (View) finder.findRequiredView(source, R.id.star_container, "field 'mStarContainer'");
    target.mStar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.star, "field 'mStar'"), R.id.star, "field 'mStar'");
    target.mAppraise = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.appraise, "field 'mAppraise'"), R.id.appraise, "field 'mAppraise'");
    target.mStarAppraiseContainer = (View) finder.findRequiredView(source, R.id.star_appraise_container, "field 'mStarAppraiseContainer'");
    target.mDistance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.distance, "field 'mDistance'"), R.id.distance, "field 'mDistance'");
    target.mFooterView = (View) finder.findRequiredView(source, R.id.foot, "field 'mFooterView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the target holds no references into its view tree, and any later onBind would
    // hit null fields until bind runs again.
    target.mHeaderView = null;
    target.mHeaderSection = null;
    target.mName = null;
    target.mTime = null;
    target.mContent = null;
    target.mPhotoContainer = null;
    target.mAddress = null;
    target.mStarContainer = null;
    target.mStar = null;
    target.mAppraise = null;
    target.mStarAppraiseContainer = null;
    target.mDistance = null;
    target.mFooterView = null;
  }
}
