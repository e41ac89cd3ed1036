package com.prilerio.xmlife.customer.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web address from a scanned code in the app that views it.
 */
public class UriLauncher {

    public static void launch(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
