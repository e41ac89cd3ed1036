/*
 * Connects the product activity's layout to its fields and click handlers. The description field
 * and the image view are looked up as required views and cast to their field types. The image view
 * and the commit button get debouncing click listeners that call onImageClick and onButtonClick.
 * unbind nulls only the two fields and leaves the listeners on their views.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class CustomerProductActivity$$ViewBinder<T extends CustomerProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mEditText = finder.castView(finder.findRequiredView(source, R.id.desc, "field 'mEditText'"), R.id.desc, "field 'mEditText'");
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImageView' and method 'onImageClick'");
    target.mImageView = finder.castView(view, R.id.img, "field 'mImageView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onImageClick();
        }
      });
    // The commit button has no field here; only its click is bound.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onButtonClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onButtonClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mEditText = null;
    target.mImageView = null;
  }
}
