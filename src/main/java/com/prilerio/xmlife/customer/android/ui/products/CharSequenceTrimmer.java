package com.prilerio.xmlife.customer.android.ui.products;

import cn.jiajixin.nuwa.Hack;

/**
 * Trims leading and trailing whitespace, so "  tea " becomes "tea".
 */
class CharSequenceTrimmer implements i.c.g_2<CharSequence, String> {
	final ProductSearchFragment fragment;

	CharSequenceTrimmer(ProductSearchFragment fragment) {
		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public String a(CharSequence s) {
		// A null input throws here.
		return s.toString().trim();
	}
}
