/*
 * Receives the result of the tag search started by SearchSubmitCallback. It passes the list of
 * category search results, with the keyword this callback was built for, to the fragment's
 * updateSuggestions. Errors are handled by the ErrorAwarePresenter base, since onError is not
 * overridden.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.search.CategorySearch;

import java.util.List;

class SearchResultCallback extends ErrorAwarePresenter {
	final SearchSubmitCallback parent;
	final String keyword;

	SearchResultCallback(SearchSubmitCallback parent, Context context, String keyword) {
		super(context);

		this.parent = parent;
		this.keyword = keyword;
		Class<Hack> hack = Hack.class;
	}

	public void handleResults(List<CategorySearch> results) {
		parent.fragment.updateSuggestions(keyword, results);
	}

	@Override
	public void onSuccess(Object data) {
		List<CategorySearch> result = (List<CategorySearch>) data;
		handleResults(result);
	}
}
