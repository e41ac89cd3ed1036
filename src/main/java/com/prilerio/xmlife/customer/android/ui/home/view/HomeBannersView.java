/*
 * Home-page banner carousel module. loadBanners fills a BannerPagerAdapter and a page indicator,
 * and each banner page reports its image outcome back through onLoaded. Auto-scroll starts only
 * after every page has reported and the view has been marked visible. The visible and loaded flags
 * let startAutoScroll and onLoaded happen in either order.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.viewpager.ContainableViewPager;
import com.prilerio.xmlife.customer.android.ui.basic.viewpager.PageIndicator;
import com.prilerio.xmlife.customer.android.ui.home.modules.GenericRelativeModuleView;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;

import java.util.Arrays;

public class HomeBannersView
    extends GenericRelativeModuleView
    implements BannerLoadListener {
	
	private static final DtoItem[] emptyBanners = new DtoItem[0];

	private BannerPagerAdapter adapter;
	private ContainableViewPager viewPager;
	private PageIndicator pageIndicator;
	
	private DtoItem[] banners = null;
	private boolean visible = false;
	private boolean loaded = false;
	private int loadedCount = 0;
	

	public HomeBannersView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		viewPager = (ContainableViewPager) findViewById(R.id.viewPager);
		// Keeps up to 10 pages on each side alive, so pages are not recreated while cycling.
		viewPager.setOffscreenPageLimit(10);
		adapter = new BannerPagerAdapter(this, null);
		viewPager.setAdapter(adapter);
		viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
		
		pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
		pageIndicator.setViewPager(viewPager);
	}

	public void startAutoScroll() {
		visible = true;
		if (loaded) {
			viewPager.startAutoScroll();
		}
	}
	
	public void stopAutoScroll() {
		visible = false;
		viewPager.stopAutoScroll();
	}
	
	@Override
	public void onLoaded() {
		loadedCount++;
		// loaded flips only when the count equals the page count exactly, e.g. the 5th report for
		// 5 banners; with zero banners no page reports, so auto-scroll never starts.
		if (loadedCount == adapter.getCount()) {
			loaded = true;
			if (visible) {
				viewPager.startAutoScroll();
			}
		}
	}
	
	@Override
	public void setData(Object dto) {
		loadBanners((ColumnLayoutDto) dto);
	}

	public void loadBanners(ColumnLayoutDto layout) {
		super.setData(layout);
		
		banners = layout != null ? layout.getItems() : null;
		if (banners == null) {
			// A null layout or null item list becomes a shared empty array, so the adapter always
			// receives a list.
			banners = emptyBanners;
		}
		
		// The flag and the counter are reset before the adapter is notified, so the new pages'
		// reports count from zero.
		loaded = false;
		loadedCount = 0;
		adapter.items = Arrays.asList(banners);
		adapter.notifyDataSetChanged();

		viewPager.setCurrentItem(0);
		pageIndicator.notifyDataSetChanged();
		// The indicator shows only for two or more banners; INVISIBLE keeps its space in the
		// layout.
		pageIndicator.setVisibility(adapter.getCount() > 1 ? VISIBLE : INVISIBLE);
	}
	
}
