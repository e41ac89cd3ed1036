/*
 * Binds FeedbackActivity's feedback text box and its four feedback-type check boxes by id, failing
 * during bind if any is missing or of the wrong type, and sets all five fields to null on unbind.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class FeedbackActivity$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.settings.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_feedback_textview, "field 'mFeedbackEditText'");
    // castView casts to the field's declared type, here EditText, and fails with the quoted
    // description if the layout holds a view of another type.
    target.mFeedbackEditText = finder.castView(view, R.id.settings_feedback_textview, "field 'mFeedbackEditText'");
    view = finder.findRequiredView(source, R.id.feedback_type_checkbox_function, "field 'mFunctionCheckBox'");
    // The four check boxes are bound in the order function, view, operation, other, the same order
    // in which FeedbackActivity attaches its Option0 to Option3 listeners.
    target.mFunctionCheckBox = finder.castView(view, R.id.feedback_type_checkbox_function, "field 'mFunctionCheckBox'");
    view = finder.findRequiredView(source, R.id.feedback_type_checkbox_view, "field 'mViewCheckBox'");
    target.mViewCheckBox = finder.castView(view, R.id.feedback_type_checkbox_view, "field 'mViewCheckBox'");
    view = finder.findRequiredView(source, R.id.feedback_type_checkbox_operation, "field 'mOperationCheckBox'");
    target.mOperationCheckBox = finder.castView(view, R.id.feedback_type_checkbox_operation, "field 'mOperationCheckBox'");
    view = finder.findRequiredView(source, R.id.feedback_type_checkbox_other, "field 'mOtherCheckBox'");
    target.mOtherCheckBox = finder.castView(view, R.id.feedback_type_checkbox_other, "field 'mOtherCheckBox'");
  }

  /**
   * Clearing the fields drops the activity's references to its views. The check-change listeners
   * on those views are not removed here.
   */
  @Override public void unbind(T target) {
    target.mFeedbackEditText = null;
    target.mFunctionCheckBox = null;
    target.mViewCheckBox = null;
    target.mOperationCheckBox = null;
    target.mOtherCheckBox = null;
  }
}
