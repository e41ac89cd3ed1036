package com.prilerio.xmlife.customer.android.ui.home.notification;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The height of a global notification page: the dialog is four fifths of the screen wide and a
 * page is a 3:4 portrait image, so the pager and each page's image share this height.
 */
final class NotificationPageSize {

    private NotificationPageSize() {
    }

    static int getHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels * 4 / 5;
        return width * 4 / 3;
    }
}
