/*
 * ButterKnife binder for IntroPageItemView. bind finds and casts two required views from the
 * source: the image into mBootPageImage and the go-into button into mBootPageGoIntoBtn. If either
 * is missing, an error is raised that names the field. unbind sets both fields to null.
 */
package com.prilerio.xmlife.customer.android.ui.intro;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class IntroPageItemView$$ViewBinder<T extends IntroPageItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bootpage_image, "field 'mBootPageImage'");
    target.mBootPageImage = finder.castView(view, R.id.bootpage_image, "field 'mBootPageImage'");
    view = finder.findRequiredView(source, R.id.bootpage_gointo_btn, "field 'mBootPageGoIntoBtn'");
    target.mBootPageGoIntoBtn = finder.castView(view, R.id.bootpage_gointo_btn, "field 'mBootPageGoIntoBtn'");
  }

  @Override public void unbind(T target) {
    target.mBootPageImage = null;
    target.mBootPageGoIntoBtn = null;
  }
}
