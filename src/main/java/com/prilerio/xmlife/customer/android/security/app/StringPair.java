/*
 * Holds two public, mutable strings set together by the constructor.
 */
package com.prilerio.xmlife.customer.android.security.app;

public class StringPair {

	public StringPair(String s1, String s2) {
		first = s1;
		second = s2;
	}

	public String	first;
	public String	second;
}
