/*
 * Handles taps in the image action sheet, where the meaning of an item depends on whether a
 * picture is set. With a picture, item 0 applies the activity's imageAction to the image view and
 * item 1 opens the capture chooser. Without a picture, item 0 opens the chooser.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.DialogInterface;

/**
 * ActionSheet点击事件
 */
class ImageSheetClickListener implements DialogInterface.OnClickListener {

    final CustomerProductActivity activity;

    ImageSheetClickListener(CustomerProductActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

      activity.imageSheet.dismiss();

      if (activity.hasPicture) {
        // Any index other than 0 or 1 is ignored.
        switch (which) {
          case 0:
            activity.imageAction.apply(activity.mImageView, 0);
            break;
          case 1:
            activity.showCaptureChooser();
            break;
        }
      } else {
        activity.imageSheet.dismiss();
        if (which == 0) {
          activity.showCaptureChooser();
        }
      }
    }
  }
