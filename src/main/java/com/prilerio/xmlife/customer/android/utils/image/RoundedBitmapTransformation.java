/*
 * Glide transformation that redraws a bitmap with rounded corners, with the corner radius fixed in
 * pixels at construction. transform borrows a same-sized bitmap from Glide's pool and draws the
 * source into it through a clamped shader inside a rounded rectangle. It returns that bitmap, or a
 * newly allocated one when the pool has none.
 */
package com.prilerio.xmlife.customer.android.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class RoundedBitmapTransformation extends BitmapTransformation {

    private final float radius;

    public RoundedBitmapTransformation(Context context) {
        // Default radius is 4 dp.
        this(context, 4);
    }

    public RoundedBitmapTransformation(Context context, int radiusDp) {
        super(context);
        // Converts dp to pixels with the display density, for example 4 dp at density 2.0 gives 8
        // px.
        this.radius = (context.getResources().getDisplayMetrics().density * (float) radiusDp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmapToBeTransformed, int outWidth, int outHeight) {
        // The pooled bitmap is requested at the source's own size and config because the rounded
        // copy is drawn at that same size.
        Bitmap inBitmap = pool.get(bitmapToBeTransformed.getWidth(), bitmapToBeTransformed.getHeight(), getSafeConfig(bitmapToBeTransformed));
        Bitmap result = createRoundedBitmap(inBitmap, bitmapToBeTransformed, radius);
        // the pooled bitmap was not used: give it back or recycle it
        if (inBitmap != null && inBitmap != result && !pool.put(inBitmap)) {
            inBitmap.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // The id feeds Glide's cache key and includes the radius rounded to whole pixels, so radii
        // such as 7.6 and 8.4 px produce the same id.
        return getClass().getName() + Math.round(radius);
    }

    private static Bitmap createRoundedBitmap(Bitmap inBitmap, Bitmap bitmap, float radius) {
        if (bitmap == null)
            return null;
        // pool.get may return null, and a new bitmap with the source's size and config is
        // allocated then.
        Bitmap result = inBitmap;
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), getSafeConfig(bitmap));
        }
        // Copies the source's hasAlpha flag onto the target so the transparent corners are kept.
        TransformationUtils.setAlpha(bitmap, result);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP would repeat edge pixels past the bitmap, but the rounded rectangle spans exactly
        // the bitmap bounds, so only the corners are cut away.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }

    private static Bitmap.Config getSafeConfig(Bitmap bitmap) {
        // getConfig can return null, and ARGB_8888 is used in that case.
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

}
