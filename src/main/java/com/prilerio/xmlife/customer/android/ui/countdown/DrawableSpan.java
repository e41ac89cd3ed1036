/*
 * ReplacementSpan that draws a drawable at its intrinsic size in place of the spanned text.
 * getSize reports the drawable's width and enlarges the line's font metrics so its height fits.
 * draw centers the drawable vertically between the line's top and bottom.
 */
package com.prilerio.xmlife.customer.android.ui.countdown;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public class DrawableSpan extends ReplacementSpan {
    private Rect bounds;
    protected Drawable drawable;
    private final Paint paint = new Paint();

    public DrawableSpan(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are fixed here and set on the drawable itself. draw relies on them after
        // translating the canvas.
        this.bounds = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        this.drawable.setBounds(this.bounds);
    }

    // Widens the line's font metrics so the drawable fits vertically centered
    private void adjustFontMetrics(Paint.FontMetricsInt fm, Paint origPaint) {
        this.paint.set(origPaint);
        if (fm != null) {
            this.paint.getFontMetricsInt(fm);
            Rect drawableBounds = getBounds();
            int strokeHeight = fm.descent - fm.ascent;
            // Example: text height 30 and drawable height 50 give an offset of -10, moving ascent
            // 10 above top and descent 10 below bottom. A shorter drawable leaves both at top and
            // bottom through min and max.
            fm.ascent = Math.min(fm.top, fm.top + ((strokeHeight - drawableBounds.bottom) / 2));
            fm.descent = Math.max(fm.bottom, fm.bottom + ((drawableBounds.bottom - strokeHeight) / 2));
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
    }

    public Rect getBounds() {
        return this.bounds;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        // Example: top 0, bottom 60 and drawable height 40 give a vertical offset of 10.
        canvas.translate(x, (float) (((bottom - getBounds().bottom) + top) / 2));
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        adjustFontMetrics(fm, paint);
        return getBounds().right;
    }
}
