/*
 * Pager adapter that builds one ShopHomeFragment per entry in the pager fragment's shop list,
 * reading that list live on every call. An existing page is kept only while the shop at its
 * recorded position still has the id the page was built for; otherwise the page is rebuilt.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.prilerio.xmlife.customer.android.ui.products.ShopHomeFragment;
import com.prilerio.xmlife.dto.shop.Shop;

class ShopPagerAdapter extends FragmentStatePagerAdapter {

	public ShopPagerAdapter(final HomePagerFragment fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
	}

	/* -2: 页面需重建, -1: 页面不变 */
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE is the default. For example, a page at position 2 with query "A" is kept
		// only if shops[2] has id "A"; if the list shrank to 2 shops, or shops[2] is "B", the page
		// is rebuilt.
		int itemPosition = POSITION_NONE;
		ShopHomeFragment shopHomeFragment = (ShopHomeFragment) object;
		int position = shopHomeFragment.getPagerPosition();
		if (position < this.fragment.shops.size()) {
			Shop shop = this.fragment.shops.get(position);
			if (shopHomeFragment.getQuery() != null && shopHomeFragment.getQuery().equals(shop.getShopId())) {
				itemPosition = POSITION_UNCHANGED;
			}
		}
		return itemPosition;
	}

	@Override
	public Fragment getItem(int position) {
		Shop shop = this.fragment.shops.get(position);
		// A null shop entry still gets a page, built with an empty shop id.
		return ShopHomeFragment.newInstance(shop == null ? "" : shop.getShopId(), position);
	}

	@Override
	public int getCount() {
		return this.fragment.shops != null ? this.fragment.shops.size() : 0;
	}

	@Override
	public CharSequence getPageTitle(final int position) {
		final Shop shop = this.fragment.shops.get(position);
		String title = shop != null ? shop.getName() : "";
		return title == null ? "" : title;
	}

	/* internal */
	final HomePagerFragment fragment;
}
