/*
 * Connects PromotionGroupFragment's fields to its layout with ButterKnife. bind looks up the
 * view_animator and list ids as required views and casts them into mViewAnimator and mListView.
 * unbind sets both fields back to null.
 */
package com.prilerio.xmlife.customer.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class PromotionGroupFragment$$ViewBinder<T extends PromotionGroupFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mViewAnimator = finder.castView((View) finder.findRequiredView(source, R.id.view_animator, "field 'mViewAnimator'"), R.id.view_animator, "field 'mViewAnimator'");
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'mListView'"), R.id.list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mViewAnimator = null;
    target.mListView = null;
  }
}
