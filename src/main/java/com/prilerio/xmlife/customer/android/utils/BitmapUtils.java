/*
 * Sizes images for a target box in one of two ways chosen by ImageScaleType. FIT keeps the whole
 * image and shrinks it to fit inside the box, while CROP fills the box and clips the overflow
 * equally from both sides. decodeSampled reads only the file's bounds, derives a subsample factor
 * with calcInSampleSize and decodes at that reduced size. cropAndScale, separately, draws a source
 * rectangle from getSrcRect into a destination rectangle from getDestRect on a new bitmap.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The bitmap utilities.
 */
public class BitmapUtils {

    /**
     * Picks the dimension that limits the scale: for FIT, the side that overflows relatively more;
     * for CROP, the other side, since the overflowing one is clipped later. Integer division
     * truncates. Example: bounds 4000x3000 against 800x800 give a width ratio of 1.33 over 1.0, so
     * FIT yields 4000/800 = 5 and CROP yields 3000/800 = 3. It reads outWidth and outHeight, so
     * the options must come from a decode that filled them.
     */
    public static int calcInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, ImageScaleType scaleType) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        final float widthRatio = (float) width / height;
        final float reqWidthRatio = (float) reqWidth / reqHeight;

        int inSampleSize;

        if (scaleType == ImageScaleType.FIT) {
            if (widthRatio > reqWidthRatio) {
                inSampleSize = width / reqWidth;
            } else {
                inSampleSize = height / reqHeight;
            }
        } else {
            if (widthRatio > reqWidthRatio) {
                inSampleSize = height / reqHeight;
            } else {
                inSampleSize = width / reqWidth;
            }
        }

        return inSampleSize;
    }

    /**
     * A null source returns null. Example: a 400x200 source into 100x100 with CROP draws the
     * centre 200x200 region onto a 100x100 bitmap; with FIT it draws the whole source onto a
     * 100x50 bitmap, so the result can be smaller than the requested box.
     */
    public static Bitmap cropAndScale(Bitmap src, int w, int h, ImageScaleType scaleType) {
        Bitmap dst;
        if (src == null) {
            dst = null;
        } else {
            Rect src_rect = getSrcRect(src.getWidth(), src.getHeight(), w, h, scaleType);
            Rect dst_rect = getDestRect(src.getWidth(), src.getHeight(), w, h, scaleType);

            dst = Bitmap.createBitmap(dst_rect.width(), dst_rect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dst);

            // Filtering smooths the pixels when drawBitmap resizes between the two rectangles.
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(src, src_rect, dst_rect, paint);
        }
        return dst;
    }

    public static Bitmap decodeSampled(String filepath, int reqWidth, int reqHeight, ImageScaleType scaleType) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);

        // Calculate inSampleSize
        final int sampleSize = calcInSampleSize(options, reqWidth, reqHeight, scaleType);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The returned bitmap is only reduced by the sample factor, not resized to exactly
        // reqWidth by reqHeight.
        return BitmapFactory.decodeFile(filepath, options);
    }

    /**
     * The origin-based rectangle the image is drawn into. FIT keeps the source aspect ratio and
     * fills the constrained side: 400x200 into 100x100 gives 100x50, and 200x400 gives 50x100.
     * CROP fills the whole target.
     */
    public static Rect getDestRect(final int srcWidth, final int srcHeight, final int dstWidth, final int dstHeight, ImageScaleType scaleType) {
        Rect dst_rect;
        if (scaleType == ImageScaleType.FIT) {
            final float srcWidthRatio = (float) srcWidth / srcHeight;
            final float dstWidthRatio = (float) dstWidth / dstHeight;
            if (srcWidthRatio > dstWidthRatio) {
                // src image width will be fit.
                dst_rect = new Rect(0, 0, dstWidth, (int) ((float) dstWidth / srcWidthRatio));
            } else {
                // dst image height will be fit
                dst_rect = new Rect(0, 0, (int) ((float) dstHeight * srcWidthRatio), dstHeight);
            }
        } else {
            dst_rect = new Rect(0, 0, dstWidth, dstHeight);
        }
        return dst_rect;
    }

    /**
     * The part of the source to draw. CROP cuts a centred window with the target's aspect ratio: a
     * 400x200 source for 100x100 gives width 200 and offset 100, so Rect(100, 0, 300, 200); a
     * 200x400 source gives Rect(0, 100, 200, 300). FIT uses the whole source.
     */
    public static Rect getSrcRect(final int srcWidth, final int srcHeight, final int dstWidth, final int dstHeight, ImageScaleType scaleType) {
        Rect src_rect;
        if (scaleType == ImageScaleType.CROP) {
            final float dstWidthRatio = (float) dstWidth / dstHeight;
            final float srcWidthRatio = (float) srcWidth / srcHeight;
            if (srcWidthRatio > dstWidthRatio) {
                // vertical clip src
                int width = (int) ((float) srcHeight * dstWidthRatio);
                int offset = (srcWidth - width) / 2;
                src_rect = new Rect(offset, 0, offset + width, srcHeight);
            } else {
                // horizontal clip src
                int height = (int) ((float) srcWidth / dstWidthRatio);
                int offset = (srcHeight - height) / 2;
                src_rect = new Rect(0, offset, srcWidth, offset + height);
            }
        } else {
            src_rect = new Rect(0, 0, srcWidth, srcHeight);
        }
        return src_rect;
    }
}
