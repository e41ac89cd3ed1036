/*
 * ButterKnife binder for the appraisal issue view: bind looks up the issue_view child in source
 * and casts it into mIssueView, and unbind clears that field.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class AppraiseIssueView$$ViewBinder<T extends AppraiseIssueView> implements ButterKnife.ViewBinder<T> {
  public AppraiseIssueView$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when issue_view is missing, and the exception message names the
    // field.
    target.mIssueView = finder.castView(finder.findRequiredView(source, R.id.issue_view, "field 'mIssueView'"), R.id.issue_view, "field 'mIssueView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field drops the view reference once binding is torn down.
    target.mIssueView = null;
  }
}
