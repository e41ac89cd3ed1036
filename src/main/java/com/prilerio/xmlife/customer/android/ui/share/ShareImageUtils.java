/*
 * Builds the thumbnail for a share as a bitmap or as PNG bytes. loadShareImage tries three sources
 * in turn and stops at the first that decodes: the text field read as a local file path, then the
 * image URL loaded through Glide, then an icon resource. toPngBytes encodes that result as PNG and
 * then recycles the bitmap. The Glide load blocks, and the share handlers call it from their
 * background runnables.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;

import java.io.ByteArrayOutputStream;

public class ShareImageUtils {

    private static Bitmap decodeFile(String path){
        return BitmapFactory.decodeFile(path);
    }

    private static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Waits for Glide to load a 100 by 100 bitmap and skips the memory cache. Any exception is
     * swallowed and gives null, so the caller falls through to the resource icon.
     */
    private static Bitmap loadImage(Context context, String imageUrl){
        Bitmap image = null;
        try {
            image = com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .load(imageUrl)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .into(100, 100).get();
        }catch (Exception e){
        }

        return image;
    }

    public static byte[] toPngBytes(Context context, ShareData shareData){
        Bitmap bitmap = loadShareImage(context, shareData);
        return bitmap == null ? null : compressToBytes(bitmap, true);
    }

    public static byte[] compressToBytes(Bitmap bitmap, boolean recycleAfterCompress){
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. When recycleAfterCompress is true
        // the pixels are freed here, and the caller must not draw or compress that bitmap again.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        if (recycleAfterCompress){
            bitmap.recycle();
        }

        byte[] bytes = os.toByteArray();
        try {
            os.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return bytes;
    }

    public static Bitmap loadShareImage(Context context, ShareData shareData){
        Bitmap image = null;
        if (shareData != null) {
            if (!TextUtils.isEmpty(shareData.getText()) ){
                image = decodeFile(shareData.getText());
            }

            if (image == null && !TextUtils.isEmpty(shareData.getImageUrl())){
                String imageUrl = shareData.getImageUrl();
                // A URL without an http or https scheme is expanded through
                // HTTPIMAGE_ORIGINAL.buildUrl before it is loaded; absolute URLs are used as they
                // stand.
                if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")){
                    imageUrl = ImageUrlType.HTTPIMAGE_ORIGINAL.buildUrl(imageUrl);
                }
                image = loadImage(context, imageUrl);
            }

            if (image == null) {
                int resId = shareData.getIconResId();
                // An icon id of 0 means none was set, so the app's share icon is used. When
                // shareData is null the method skips all three sources and returns null.
                if (resId == 0){
                    resId = R.drawable.share_app_icon;
                }
                image = ShareImageUtils.decodeResource(context, resId);
            }
        }

        return image;
    }

}
