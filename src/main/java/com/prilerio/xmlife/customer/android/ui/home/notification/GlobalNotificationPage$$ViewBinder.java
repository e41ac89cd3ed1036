/*
 * Fills the page's imageView field from the view with the image id, failing if the layout lacks
 * it, and sets the field to null again on unbind.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class GlobalNotificationPage$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.home.notification.GlobalNotificationPage>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
