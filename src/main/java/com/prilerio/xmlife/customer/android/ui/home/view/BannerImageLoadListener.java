/*
 * Glide request callback for one banner image: it picks the image view's scale type by outcome and
 * reports to the item's load listener either way, so a failed image still counts toward the banner
 * view's load tally.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.widget.ImageView;

/**
 * 首页相关的图片加载的回调
 *
 */
class BannerImageLoadListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    final BannerItemView itemView;

    BannerImageLoadListener(BannerItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public boolean onException(Exception e, String model,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
        // On failure the shown drawable is centered without cropping; on success it is cropped to
        // fill.
        itemView.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (itemView.listener != null) {
            itemView.listener.onLoaded();
        }

        // Returning false keeps Glide's default handling, so the target is still updated in both
        // callbacks.
        return false;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache,
            boolean isFirstResource) {
        itemView.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (itemView.listener != null) {
            itemView.listener.onLoaded();
        }

        return false;
    }
}
