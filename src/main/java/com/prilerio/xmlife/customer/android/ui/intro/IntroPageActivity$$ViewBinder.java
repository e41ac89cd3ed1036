/*
 * ButterKnife binder for IntroPageActivity. bind finds the required page_indicator view in the
 * source and casts it into mPageIndicator. unbind sets that field back to null.
 */
package com.prilerio.xmlife.customer.android.ui.intro;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class IntroPageActivity$$ViewBinder<T extends IntroPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the layout has
    // no page_indicator view.
    view = finder.findRequiredView(source, R.id.page_indicator, "field 'mPageIndicator'");
    target.mPageIndicator = finder.castView(view, R.id.page_indicator, "field 'mPageIndicator'");
  }

  @Override public void unbind(T target) {
    target.mPageIndicator = null;
  }
}
