/*
 * ButterKnife binder for the time picker dialog. It resolves the title, list, delete container and
 * delete prompt views from source into the dialog's fields. It also sets a
 * ChooseTimeDeleteListener, built from this binder and the target, as the delete button's click
 * listener.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class ChooseTimeDialog$$ViewBinder<T extends ChooseTimeDialog> implements ButterKnife.ViewBinder<T> {
  public ChooseTimeDialog$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mChooseTimeTitleTV = finder.castView(finder.findRequiredView(source, R.id.choose_time_title, "field 'mChooseTimeTitleTV'"), R.id.choose_time_title, "field 'mChooseTimeTitleTV'");
    target.mChooseTimeListView = finder.castView(finder.findRequiredView(source, R.id.choose_time_list, "field 'mChooseTimeListView'"), R.id.choose_time_list, "field 'mChooseTimeListView'");
    // The delete container is stored as a plain View, so it needs no cast.
    target.mDeleteContainer = finder.findRequiredView(source, R.id.delete_container, "field 'mDeleteContainer'");
    target.mDeletePrompt = finder.castView(finder.findRequiredView(source, R.id.delete_prompt, "field 'mDeletePrompt'"), R.id.delete_prompt, "field 'mDeletePrompt'");
    // The delete button gets no field of its own, only a click listener, so unbind has nothing of
    // it to clear.
    View view = finder.findRequiredView(source, R.id.delete_btn, "method 'deleteClicked'");
    view.setOnClickListener(
      new ChooseTimeDeleteListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the view references, but the delete button keeps its listener.
    target.mChooseTimeTitleTV = null;
    target.mChooseTimeListView = null;
    target.mDeleteContainer = null;
    target.mDeletePrompt = null;
  }
}
