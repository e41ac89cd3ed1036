/*
 * Connects EmptyView's four view fields to the views with matching ids under the given source, and
 * clears them again on unbind. Each lookup is required, so a missing id fails with the quoted
 * field name in the error, and castView turns the found View into the field's type.
 */
package com.prilerio.xmlife.customer.android.ui.basic.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class EmptyView$$ViewBinder<T extends EmptyView> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.empty_prompt_img, "field 'mPromptImg'");
        target.mPromptImg = finder.castView(view, R.id.empty_prompt_img, "field 'mPromptImg'");
        view = finder.findRequiredView(source, R.id.empty_prompt_info, "field 'mPromptInfoTxt'");
        target.mPromptInfoTxt = finder.castView(view, R.id.empty_prompt_info, "field 'mPromptInfoTxt'");
        view = finder.findRequiredView(source, R.id.empty_positive_btn, "field 'mPositiveBtn'");
        target.mPositiveBtn = finder.castView(view, R.id.empty_positive_btn, "field 'mPositiveBtn'");
        view = finder.findRequiredView(source, R.id.empty_negative_btn, "field 'mNegativeBtn'");
        target.mNegativeBtn = finder.castView(view, R.id.empty_negative_btn, "field 'mNegativeBtn'");
    }

    @Override
    public void unbind(T target) {
        // Only drops the references; click listeners that EmptyView put on the buttons stay on the
        // views.
        target.mPromptImg = null;
        target.mPromptInfoTxt = null;
        target.mPositiveBtn = null;
        target.mNegativeBtn = null;
    }
}
