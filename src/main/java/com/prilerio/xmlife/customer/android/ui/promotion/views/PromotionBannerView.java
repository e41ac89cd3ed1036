/*
 * An image view that loads a promotion banner through Glide. It sets its own height from its
 * measured width and an aspect ratio, which comes from the banner's dimensions when the banner is
 * visible and from a supplied default otherwise.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.content.Context;
import android.util.AttributeSet;

import cn.jiajixin.nuwa.Hack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.ui.basic.views.ForegroundImageView;
import com.prilerio.xmlife.dto.promotion.PromotionBanner;

public class PromotionBannerView extends ForegroundImageView {

  private float aspectRatio = 1.0F;
  private RequestListener<String, GlideDrawable> imageLoadListener = new PromotionBannerLoadListener(this);

  public PromotionBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // referenced for Nuwa hot-fix patching
    Class<Hack> hackClass = Hack.class;
  }

  public void setBanner(PromotionBanner banner) {
    // The default ratio is NaN, so an invisible banner gives NaN height in onMeasure. The int cast
    // turns that into 0, which collapses the view.
    setBannerWithRatio(banner, Float.NaN, imageLoadListener);
  }

  public void setBannerWithRatio(PromotionBanner banner, float defaultRatio, RequestListener<String, GlideDrawable> loadListener) {
    if (banner != null) {
      if (banner.isVisible()) {
        // Multiplying by 1.0F forces float division; for example, a 640 by 200 banner gives 3.2.
        float bannerRatio = 1.0F * banner.getWidth() / banner.getHeight();
        aspectRatio = bannerRatio;
        requestLayout();
      } else {
        aspectRatio = defaultRatio;
        requestLayout();
      }
      // The image is requested whether or not the banner is visible. A null banner skips
      // everything and leaves the previous ratio and image.
      Glide.with(getContext()).load(ImageUrlType.BANNERIMAGE_NORMAL.getUrl(banner.getImageId())).listener(loadListener).into(this);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // The height is the width divided by the ratio, truncated. For example, 1080 at 3.2 gives 337,
    // and it is forced as EXACTLY.
    int height = (int) (width / aspectRatio);
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
