/*
 * Pages a product's image URLs in the fragment's ViewPager and opens a full-screen gallery on tap.
 * Each page is a new ImageView loaded through the fragment. A tap passes a copy of the URLs, the
 * current position and the pager's on-screen bounds to ImageGalleryFragment. The gallery reports
 * back through onPageSelected to keep this pager in step.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

class ProductImageAdapter extends PagerAdapter implements View.OnClickListener, PageSelectListener {

    final ProductDetailFragment fragment;

    /**
     * Owned by the adapter; setUrls copies entries into it rather than keeping the caller's list.
     */
    private List<String> urls = new ArrayList<String>();

    ProductImageAdapter(final ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the ImageView itself, because instantiateItem returns the view it
        // added.
        return view == object;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(fragment.getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(this);
        container.addView(imageView);

        String url = urls.get(position);
        fragment.loadImageWithThumbnail(url).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are not reused, so every page is rebuilt after setUrls.
        return POSITION_NONE;
    }

    public void setUrls(List<String> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        notifyDataSetChanged();
    }

    public String getCurrentUrl() {
        int position = fragment.mViewPager.getCurrentItem();
        // Returns null when the pager position falls outside the list, e.g. position 0 while urls
        // is empty.
        if (position >= 0 && position < urls.size()) {
            return urls.get(position);
        }
        return null;
    }

    @Override
    public void onClick(final View v) {
        // The pager's visible rectangle in screen coordinates goes to the gallery with the current
        // position.
        Rect bounds = new Rect();
        fragment.mViewPager.getGlobalVisibleRect(bounds);

        int position = fragment.mViewPager.getCurrentItem();

        ImageGalleryFragment f = ImageGalleryFragment.newInstance(new ArrayList<String>(urls), position, bounds);
        // The gallery calls onPageSelected, which moves this pager to the page last shown there.
        f.setPageSelectListener(ProductImageAdapter.this);
        fragment.pushFragment(f);
    }

    @Override
    public void onPageSelected(int position) {
        fragment.mViewPager.setCurrentItem(position);
        // Refreshed after setCurrentItem so the indicator marks the new page.
        fragment.mPageIndicator.notifyDataSetChanged();
    }

}
