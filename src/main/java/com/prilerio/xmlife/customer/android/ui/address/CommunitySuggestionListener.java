/*
 * Shows Baidu suggestion results as plain strings in the suggestion list of
 * CommunitySearchActivity.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.prilerio.xmlife.customer.android.logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

class CommunitySuggestionListener implements OnGetSuggestionResultListener {
	
	final CommunitySearchActivity activity;

	CommunitySuggestionListener(CommunitySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetSuggestionResult(SuggestionResult result) {
		List<SuggestionInfo> suggestions = result.getAllSuggestions();
        // A null or empty result returns without touching the list, so the previous suggestions
        // stay visible.
        if (suggestions == null || suggestions.isEmpty())
            return;
        List<String> suggestionStrings = new ArrayList<String>();
        for (SuggestionInfo info : suggestions) {
            AppLogger.logInfo("CommunitySearchActivity", "key: " + info.key + " city: " + info.city + " district: " +
                    info.district);
            // Only each suggestion's key is kept; city and district are just logged.
            suggestionStrings.add(info.key);
        }
        // Switches the screen to the suggestion list before its contents are replaced.
        activity.toggleSuggestions(false);
        activity.suggestionAdapter.clear();
        activity.suggestionAdapter.addItems(suggestionStrings);
        activity.suggestionAdapter.notifyDataSetChanged();
	}

}
