/*
 * Generated binder that looks up the image and countdown views by id, assigns them to the target's
 * fields and attaches a click listener to the target itself; unbind drops the field references.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class CrazyBuyingTitleModuleView$$ViewBinder<T extends CrazyBuyingTitleModuleView> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.countdown_view, "field 'countDownView'");
    target.countDownView = finder.castView(view, R.id.countdown_view, "field 'countDownView'");
    target.setOnClickListener(new CrazyBuyingTitleClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.countDownView = null;
  }
}
