/*
 * Finds the community name and detail views in CommunityItemView's layout, casts each to TextView
 * and stores it in its field. unbind nulls both fields. Binding fails with a message naming the
 * field if either id is missing from the layout.
 */
package com.prilerio.xmlife.customer.android.ui.address.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class CommunityItemView$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.address.view.CommunityItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * With ButterKnife.bind(this) in CommunityItemView, source is the row view, so both lookups
   * search its children.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mCommunityNameTV = finder.castView((View) finder.findRequiredView(source, R.id.community_name, "field 'mCommunityNameTV'"), R.id.community_name, "field 'mCommunityNameTV'");
    target.mCommunityDetailTV = finder.castView((View) finder.findRequiredView(source, R.id.community_detail, "field 'mCommunityDetailTV'"), R.id.community_detail, "field 'mCommunityDetailTV'");
  }

  @Override public void unbind(T target) {
    target.mCommunityNameTV = null;
    target.mCommunityDetailTV = null;
  }
}
