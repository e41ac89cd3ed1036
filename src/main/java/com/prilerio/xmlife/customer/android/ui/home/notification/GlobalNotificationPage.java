package com.prilerio.xmlife.customer.android.ui.home.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.FindView;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.utils.image.RoundedBitmapTransformation;
import com.prilerio.xmlife.dto.banner.DtoItem;

/**
 * One page showing a notification item's image. Tapping the image sends the item to the page's
 * handler.
 */
public class GlobalNotificationPage extends BindableLayout<DtoItem> {

  @FindView(R.id.image) ImageView imageView;

  public GlobalNotificationPage(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Same height as the dialog's pager, so one image fills one page.
   */
  private void adjustHeight() {
    ViewGroup.LayoutParams params = imageView.getLayoutParams();
    params.height = NotificationPageSize.getHeight(getContext());
    imageView.setLayoutParams(params);
  }

  /**
   * The URL comes from HTTPIMAGE_ORIGINAL with the item's image. Two bitmap transformations are
   * applied, RoundedBitmapTransformation last.
   */
  @Override
  protected void onBind(DtoItem data) {
    com.bumptech.glide.i_2.b(getContext())
        .a(ImageUrlType.HTTPIMAGE_ORIGINAL.buildUrl(data.getImage()))
        .b(R.color.bg_gray)
        .c(R.color.bg_gray)
        .a(new com.bumptech.glide.load.resource.bitmap.d_2[] {
            new com.bumptech.glide.load.resource.bitmap.e_2(getContext()),
            new RoundedBitmapTransformation(getContext())})
        .a(imageView);
  }

  /**
   * Views exist only after inflation. Binding and height adjustment must come before the click
   * listener, which uses imageView.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    adjustHeight();
    imageView.setOnClickListener(new PageClickListener(this));
  }

}
