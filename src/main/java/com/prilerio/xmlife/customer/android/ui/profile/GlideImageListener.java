/*
 * Glide callback for the promo banner. When the bitmap is ready, it sizes the image view to the
 * bitmap's width-to-height ratio and then shows the bitmap.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.graphics.Bitmap;

import cn.jiajixin.nuwa.Hack;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GlideImageListener implements RequestListener<String, Bitmap> {
  final PromoInfoCallback parent;
  GlideImageListener(PromoInfoCallback callback) { this.parent = callback;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }
  @Override public boolean onResourceReady(final Bitmap resource,String model,Target<Bitmap> target,boolean isFromMemoryCache,boolean isFirstResource) {
    parent.fragment.mImageView.setAspectRatio(resource.getWidth(), resource.getHeight());
    parent.fragment.mImageView.setImageBitmap(resource);
    // Returning false lets Glide's target also receive the bitmap.
    return false;
  }

  @Override
  public boolean onException(Exception e, String model, Target<Bitmap> target,
      boolean isFirstResource) {
    // Failures are left to Glide, which shows the error drawable set on the request in
    // PromoInfoCallback.
    return false;
  }
}
