/*
 * Glide listener for a promotion group item's image. On failure it puts a fallback drawable on the
 * item's banner view and shows the item's info. On success it hides that info, so the loaded image
 * stands alone.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prilerio.xmlife.customer.android.R;

class PromotionGroupLoadListener implements RequestListener<String, GlideDrawable> {

    final PromotionGroupItemView groupItem;

    PromotionGroupLoadListener(PromotionGroupItemView groupItem) {
        this.groupItem = groupItem;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        groupItem.promotionBannerView.setImageResource(R.drawable.bg_huodong);
        groupItem.showInfo();
        // true stops Glide from replacing the fallback drawable set above.
        return true;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        groupItem.hideInfo();
        return false;
    }
}
