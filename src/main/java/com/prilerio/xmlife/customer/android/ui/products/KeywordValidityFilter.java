/*
 * RxJava filter predicate that lets a keyword through the search stream only when the product
 * search fragment's shouldSearchKeyword accepts it.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import cn.jiajixin.nuwa.Hack;

class KeywordValidityFilter implements rx.functions.Func1<String, Boolean> {
	final ProductSearchFragment fragment;

	KeywordValidityFilter(ProductSearchFragment fragment) {
		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public Boolean call(String s) {
		return fragment.shouldSearchKeyword(s);
	}
}
