/*
 * Fills VoiceCodeVerificationDialog's four view fields from an inflated layout and clears them
 * again. bind looks up each id in source and casts the result, and unbind sets all four fields
 * back to null.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class VoiceCodeVerificationDialog$$ViewBinder<T extends VoiceCodeVerificationDialog> implements ButterKnife.ViewBinder<T> {
  public VoiceCodeVerificationDialog$$ViewBinder() {
    Class<Hack> hack = Hack.class;
  }

  /**
   * findRequiredView throws if an id is missing from source, and castView throws if a view has the
   * wrong type. Each error message names the affected field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.lineOne = (TextView) finder.castView(finder.findRequiredView(source, R.id.line_one, "field 'lineOne'"), R.id.line_one, "field 'lineOne'");
    target.lineTwo = (TextView) finder.castView(finder.findRequiredView(source, R.id.line_two, "field 'lineTwo'"), R.id.line_two, "field 'lineTwo'");
    target.lineThree = (TextView) finder.castView(finder.findRequiredView(source, R.id.line_three, "field 'lineThree'"), R.id.line_three, "field 'lineThree'");
    target.voiceCode = (EditText) finder.castView(finder.findRequiredView(source, R.id.voice_code, "field 'voiceCode'"), R.id.voice_code, "field 'voiceCode'");
  }

  /**
   * After this runs, getVoiceCode would hit a null field, so unbind only once the dialog is
   * finished.
   */
  @Override public void unbind(T target) {
    target.lineOne = null;
    target.lineTwo = null;
    target.lineThree = null;
    target.voiceCode = null;
  }
}
