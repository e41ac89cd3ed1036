/*
 * Starts a name search on CommunitySearchActivity when the keyboard's search action or an Enter
 * key event arrives from the search field.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CommunitySearchEditorActionListener implements TextView.OnEditorActionListener {
	
	final CommunitySearchActivity activity;

	CommunitySearchEditorActionListener(CommunitySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
        	// Key events start the search only on key down.
        	if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
        		activity.searchByName(v.getText().toString());
        	}
		}
		// Returning false leaves the action to the field's default handling.
		return false;
	}

}
