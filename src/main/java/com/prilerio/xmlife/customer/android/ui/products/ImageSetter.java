/*
 * ButterKnife setter that shows a bitmap in an image view, cropped to fill it, and records on the
 * activity that a picture is now present.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

class ImageSetter implements ButterKnife.Setter {
    final CustomerProductActivity activity;

    ImageSetter(CustomerProductActivity activity) {
      this.activity = activity;
    }

    public void applyBitmap(ImageView view, Bitmap bitmap, int index) {
      // This flag decides which items ImageSheetClickListener offers.
      activity.hasPicture = true;
      view.setImageBitmap(bitmap);
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void set(View view, Object value, int index) {
      applyBitmap((ImageView)view, (Bitmap) value, index);
    }
  }
