/*
 * ButterKnife binder that fills the divider's prompt text view from the
 * choose_time_date_divider_prompt id and clears it again on unbind.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class ChooseTimeDateDivider$$ViewBinder<T extends ChooseTimeDateDivider> implements ButterKnife.ViewBinder<T> {
  public ChooseTimeDateDivider$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Throws when the id is missing rather than leaving the field null, and the exception message
    // names mPromptTV.
    target.mPromptTV = finder.castView(finder.findRequiredView(source, R.id.choose_time_date_divider_prompt, "field 'mPromptTV'"), R.id.choose_time_date_divider_prompt, "field 'mPromptTV'");
  }

  @Override
  public void unbind(T target) {
    target.mPromptTV = null;
  }
}
