/*
 * Fills the search field from a tapped suggestion and searches at once, cutting text longer than
 * pageCapacity to that width first.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;
import android.widget.AdapterView;

import com.prilerio.xmlife.customer.android.utils.StringUtils;

class CommunitySuggestionItemClickListener implements AdapterView.OnItemClickListener {
	
	final CommunitySearchActivity activity;

	CommunitySuggestionItemClickListener(CommunitySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clearing showSuggestions makes the text watcher skip the delayed search for the setText
		// below, since searchByName runs directly here.
		activity.showSuggestions = false;
		String item = (String)parent.getAdapter().getItem(position);

		if (StringUtils.cjkAwareLength(item) > activity.pageCapacity) {
			activity.mSearchEditView.setText(StringUtils.truncateByWidth(item, activity.pageCapacity));
			// The cursor goes to the end of the new text so further typing appends.
			activity.mSearchEditView.setSelection(activity.mSearchEditView.getText().toString().length());
		} else {
			activity.mSearchEditView.setText(item);
			activity.mSearchEditView.setSelection(activity.mSearchEditView.getText().toString().length());
		}
		// The search uses the field's text, which is the truncated form when the item was too
		// long.
		activity.searchByName(activity.mSearchEditView.getText().toString());
	}

}
