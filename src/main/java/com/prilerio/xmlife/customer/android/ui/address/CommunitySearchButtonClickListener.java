/*
 * Runs a name search on CommunitySearchActivity with whatever text the search field holds when the
 * button is tapped.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

class CommunitySearchButtonClickListener implements View.OnClickListener {
	
	final CommunitySearchActivity activity;

	CommunitySearchButtonClickListener(CommunitySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchByName(activity.mSearchEditView.getText().toString()); //搜索
	}

}
