/*
 * Draws the image through a clip path rebuilt on every draw from the view's current size, so the
 * shape follows resizes without extra bookkeeping. NORMAL draws unclipped, and CIRCLE is the
 * default.
 */
package com.prilerio.xmlife.customer.android.ui.basic.uiimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that clips its image to the shape of its {@link DrawableType}: round for the
 * avatars it shows.
 */
public class UIImageView extends ImageView {

    /**
     * The path and rect are reused on each draw, so onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private DrawableType drawableType = DrawableType.CIRCLE;

    public UIImageView(Context context) {
        super(context);
    }

    public UIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableType(DrawableType drawableType) {
        this.drawableType = drawableType;
        // Invalidating makes the next draw use the new shape.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawableType == DrawableType.NORMAL) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        switch (drawableType) {
            case CIRCLE:
                // The radius is half the shorter side: a 200x100 view gets a circle centred at
                // (100,50) with radius 50.
                clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
                break;
            case OVAL:
                clip.addOval(bounds, Path.Direction.CW);
                break;
            default:
                // Any other type gets a rounded rectangle whose corner radius is an eighth of the
                // shorter side: 160x80 gives 10.
                float radius = Math.min(getWidth(), getHeight()) / 8f;
                clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
                break;
        }
        // Saving and restoring keeps the clip from reaching later drawing on the same canvas.
        int saved = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
