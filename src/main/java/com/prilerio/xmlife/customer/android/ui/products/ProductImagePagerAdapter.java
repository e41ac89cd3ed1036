/*
 * Supplies ImageGalleryFragment's pager with one ProductImageFragment per URL in the gallery's
 * imageUrls. The list is read live, so the pager has zero pages while it is null.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class ProductImagePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    final ImageGalleryFragment gallery;

    public ProductImagePagerAdapter(final ImageGalleryFragment gallery, final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.gallery = gallery;
    }

    @Override
    public Fragment getItem(int position) {
        // A null imageUrls gives getCount 0, so the pager has no position to request and the null
        // result is not reached.
        Fragment f = null;
        if (gallery.imageUrls != null) {
            String url = gallery.imageUrls.get(position);
            f = ProductImageFragment.newInstance(url);
        }
        return f;
    }

    @Override
    public int getCount() {
        return gallery.imageUrls != null ? gallery.imageUrls.size() : 0;
    }
}
