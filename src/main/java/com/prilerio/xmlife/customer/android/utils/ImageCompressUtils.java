package com.prilerio.xmlife.customer.android.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Compresses a bitmap to JPEG bytes at the given quality (0-100).
 */
public class ImageCompressUtils {

    public static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        return os.toByteArray();
    }
}
