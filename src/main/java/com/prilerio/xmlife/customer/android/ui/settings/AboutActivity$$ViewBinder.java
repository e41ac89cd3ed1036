/*
 * Looks up the four views AboutActivity needs in the given source and stores them in its
 * package-visible fields, then sets those fields back to null on unbind.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class AboutActivity$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.settings.AboutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing, and castView
   * fails when the view is not of the field's declared type, so the layout and the field types
   * must agree.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_introduction_layout, "field 'mIntroductionLayout'");
    target.mIntroductionLayout = finder.castView(view, R.id.about_introduction_layout, "field 'mIntroductionLayout'");
    view = finder.findRequiredView(source, R.id.about_agreement_layout, "field 'mAgreementLayout'");
    target.mAgreementLayout = finder.castView(view, R.id.about_agreement_layout, "field 'mAgreementLayout'");
    view = finder.findRequiredView(source, R.id.icon, "field 'mIconView'");
    // mIconView is declared as a plain View, so it is stored without castView.
    target.mIconView = view;
    view = finder.findRequiredView(source, R.id.app_intro, "field 'mAppIntro'");
    target.mAppIntro = finder.castView(view, R.id.app_intro, "field 'mAppIntro'");
  }

  @Override public void unbind(T target) {
    target.mIntroductionLayout = null;
    target.mAgreementLayout = null;
    target.mIconView = null;
    target.mAppIntro = null;
  }
}
