/*
 * One page of the notification dialog. It shows a DtoItem's image, center-cropped and rounded, at
 * the shared notification height, and turns a click on the image into a message to the page's
 * handler.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.utils.image.RoundedBitmapTransformation;
import com.prilerio.xmlife.dto.banner.DtoItem;

public class GlobalNotificationPage extends BindableLayout<DtoItem> {

  @Bind(R.id.image) ImageView imageView;

  public GlobalNotificationPage(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void adjustHeight() {
    ViewGroup.LayoutParams params = imageView.getLayoutParams();
    params.height = NotificationPageSize.getHeight(getContext());
    imageView.setLayoutParams(params);
  }

  /**
   * Builds the original-size URL from the item's image key and shows a gray color while loading
   * and on failure. CenterCrop runs before rounding, so the corners are cut from the cropped
   * bitmap.
   */
  @Override
  protected void onBind(DtoItem data) {
    com.bumptech.glide.Glide.with(getContext())
        .load(ImageUrlType.HTTPIMAGE_ORIGINAL.buildUrl(data.getImage()))
        .placeholder(R.color.bg_gray)
        .error(R.color.bg_gray)
        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[] {
            new com.bumptech.glide.load.resource.bitmap.CenterCrop(getContext()),
            new RoundedBitmapTransformation(getContext())})
        .into(imageView);
  }

  /**
   * The child views exist only after inflation, so binding, sizing and the click listener are set
   * up here.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    adjustHeight();
    imageView.setOnClickListener(new PageClickListener(this));
  }

}
