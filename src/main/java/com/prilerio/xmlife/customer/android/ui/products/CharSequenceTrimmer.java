/*
 * RxJava mapping step for the product search fragment that turns each char sequence into a String
 * without leading or trailing whitespace, so "  milk " becomes "milk".
 */
package com.prilerio.xmlife.customer.android.ui.products;

import cn.jiajixin.nuwa.Hack;

class CharSequenceTrimmer implements rx.functions.Func1<CharSequence, String> {
	final ProductSearchFragment fragment;

	CharSequenceTrimmer(ProductSearchFragment fragment) {
		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public String call(CharSequence s) {
		return s.toString().trim();
	}
}
