/*
 * RxJava action that, for each submitted keyword, requests the tag list for the fragment's query
 * and that keyword. It subscribes a SearchResultCallback that carries the same keyword.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.api.ProductApi;

class SearchSubmitCallback implements rx.functions.Action1<String> {
	final ProductSearchFragment fragment;

	SearchSubmitCallback(ProductSearchFragment fragment) {
		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void call(final String keyword) {
		ProductApi api = new ProductApi();
		fragment.subscribe(api.getTagList(fragment.getQuery(), keyword),
				new SearchResultCallback(this, fragment.getActivity(), keyword));
	}
}
