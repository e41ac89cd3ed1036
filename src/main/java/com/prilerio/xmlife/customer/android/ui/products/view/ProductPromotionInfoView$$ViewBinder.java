/*
 * Binds the single promotion text view of a ProductPromotionInfoView to its field, failing in
 * findRequiredView if the layout lacks that id; unbind clears the reference.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class ProductPromotionInfoView$$ViewBinder<T extends ProductPromotionInfoView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.liftName_and_ruleName, "field 'mLiftNameAndRuleNameTV'");
    target.mLiftNameAndRuleNameTV = finder.castView(view, R.id.liftName_and_ruleName, "field 'mLiftNameAndRuleNameTV'");
  }

  @Override public void unbind(T target) {
    target.mLiftNameAndRuleNameTV = null;
  }
}
