/*
 * Wires a ProfitListItem's three text fields to the views with matching ids, and clears them again
 * on unbind. findRequiredView reports an error naming the field if an id is absent, and castView
 * checks that the found view fits the field type.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class ProfitListItem$$ViewBinder<T extends ProfitListItem> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.nick_name, "field 'mNickNameView'");
		target.mNickNameView = (TextView) finder.castView(view, R.id.nick_name, "field 'mNickNameView'");
		view = (View) finder.findRequiredView(source, R.id.date, "field 'mDateView'");
		target.mDateView = (TextView) finder.castView(view, R.id.date, "field 'mDateView'");
		view = (View) finder.findRequiredView(source, R.id.status, "field 'mStatusView'");
		target.mStatusView = (TextView) finder.castView(view, R.id.status, "field 'mStatusView'");
	}

	/**
	 * Nulling the fields drops the view references, so the item must be bound again before they
	 * are used.
	 */
	@Override
	public void unbind(T target) {
		target.mNickNameView = null;
		target.mDateView = null;
		target.mStatusView = null;
	}
}
