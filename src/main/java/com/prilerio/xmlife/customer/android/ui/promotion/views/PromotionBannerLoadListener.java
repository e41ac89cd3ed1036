/*
 * Glide listener for a promotion banner image. On failure it shows a bundled error drawable with
 * CENTER_INSIDE, so the image is never scaled up. On success it switches to CENTER_CROP, so the
 * loaded image fills the banner.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prilerio.xmlife.customer.android.R;

class PromotionBannerLoadListener implements RequestListener<String, GlideDrawable> {

    final PromotionBannerView banner;

    PromotionBannerLoadListener(PromotionBannerView banner) {
        this.banner = banner;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        banner.setImageResource(R.drawable.img_banner_error);
        banner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // true keeps Glide from replacing the error image set above.
        return true;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // false lets Glide place the loaded drawable into the target itself; this listener only
        // changes the scale type.
        return false;
    }
}
