/*
 * RxJava action that hands each keyword emitted by the search stream to the product search
 * fragment's onKeywordChanged.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import cn.jiajixin.nuwa.Hack;

class KeywordConsumer implements rx.functions.Action1<String> {
	final ProductSearchFragment fragment;

	KeywordConsumer(ProductSearchFragment fragment) {
		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void call(String keyword) {
		fragment.onKeywordChanged(keyword);
	}
}
