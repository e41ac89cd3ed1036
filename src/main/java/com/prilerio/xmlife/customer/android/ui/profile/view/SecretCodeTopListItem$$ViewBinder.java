/*
 * Wires a SecretCodeTopListItem's name and income text fields to the views with matching ids,
 * failing with the field name if an id is missing, and clears both fields on unbind.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class SecretCodeTopListItem$$ViewBinder<T extends SecretCodeTopListItem> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.nick_name, "field 'mNickNameView'");
		target.mNickNameView = (TextView) finder.castView(view, R.id.nick_name, "field 'mNickNameView'");

		view = (View) finder.findRequiredView(source, R.id.income, "field 'mIncomeView'");
		target.mIncomeView = (TextView) finder.castView(view, R.id.income, "field 'mIncomeView'");
	}

	/**
	 * After unbind both fields stay null until bind runs again.
	 */
	@Override
	public void unbind(T target) {
		target.mNickNameView = null;
		target.mIncomeView = null;
	}
}
