/*
 * ButterKnife view binder for ContentEditActivity: bind looks up the edit field and the limit
 * label by id and fails with the quoted field name if a view is missing, and unbind clears both
 * fields.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class ContentEditActivity$$ViewBinder<T extends ContentEditActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.content_edit, "field 'mContentEdit'");
		target.mContentEdit = finder.castView(view, R.id.content_edit, "field 'mContentEdit'");
		view = finder.findRequiredView(source, R.id.content_prompt, "field 'mTextLimit'");
		target.mTextLimit = finder.castView(view, R.id.content_prompt, "field 'mTextLimit'");
	}

	@Override public void unbind(T target) {
		target.mContentEdit = null;
		target.mTextLimit = null;
	}
}
