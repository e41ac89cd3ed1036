/*
 * ButterKnife action that clears the chosen picture. It resets the activity's picture flag, image
 * bytes and uploaded URL, restores the centered capture icon, and recycles the activity's bitmap.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

class ResetImageAction implements ButterKnife.Action {
    final CustomerProductActivity activity;

    ResetImageAction(CustomerProductActivity activity) {
      this.activity = activity;
    }

    public void resetImage(ImageView view, int index) {
      activity.hasPicture = false;
      activity.imageBytes = null;
      activity.imageUrl = null;
      view.setScaleType(ImageView.ScaleType.CENTER);
      view.setImageResource(R.drawable.icon_capture);
      // Recycling comes after the view has switched to the icon, so the recycled bitmap is no
      // longer shown.
      activity.recycleBitmap();
    }

    @Override
    public void apply(View view, int index) {
      resetImage((ImageView)view, index);
    }
  }
