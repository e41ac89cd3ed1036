/*
 * ViewPager adapter that turns the owning HomeBannersView's item list into inflated BannerItemView
 * pages. The owner assigns items and calls notifyDataSetChanged; each page gets the owner as its
 * load listener, the owner's layout data as parent module and the owner's module handler.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;

import java.util.List;

class BannerPagerAdapter
    extends PagerAdapter {

	final HomeBannersView owner;
	List<DtoItem> items;

	private BannerPagerAdapter(HomeBannersView owner) {
		this.owner = owner;
	}

	/**
	 * The marker argument is ignored; it only selects this package-visible route to the private
	 * constructor.
	 */
	BannerPagerAdapter(HomeBannersView owner, SyntheticConstructorMarker marker) {
		this(owner);
	}

	@Override
	public int getItemPosition(Object object) {
		// An object not found in items yields POSITION_NONE, which makes the pager drop and
		// re-instantiate that page after notifyDataSetChanged.
		int index = items.indexOf(object);
		return index == -1 ? POSITION_NONE : index;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		DtoItem item = items.get(position);
		BannerItemView view = (BannerItemView) LayoutInflater.from(owner.getContext()).inflate(R.layout.banner_item_view, container, false);
		view.setListener(owner);
		container.addView(view);
		view.setData(item);
		view.setParentModule((ColumnLayoutDto) owner.getData());
		view.setHandler(owner.getModuleHandler());
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		// Returns 0 until the owner first assigns items.
		return items != null ? items.size() : 0;
	}

}
